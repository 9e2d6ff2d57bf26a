/*
 * Three int constants with consecutive values 2131034112 to 2131034114, ascending in name order.
 */
package com.tortenex.freevideo.resources;

public final class BoolIds {
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_allow_stacked_button_bar = 2131034113;

  public static final int abc_config_actionMenuItemAllCaps = 2131034114;
}
