package com.tortenex.freevideo.ads;

/**
 * Element type of AdManager.adDataList.
 */
public class AdData {
}
