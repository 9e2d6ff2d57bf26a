package com.tortenex.freevideo.listener;

/**
 * Told by AdManager that an interstitial is over, or was skipped, so the tapped video can open.
 */
public interface AdListener {
    void onAdFinished(int position, String videoName, String videoPath);
}
