package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A server theme. Field names follow the server's JSON.
 */
public final class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String preview;
    // Smaller preview, used instead of preview when present.
    public String previewCompress;
    public String download_url;
    // Only in a downloaded pack: the keyboard's picture (a PNG in base64) and the panels' text colour.
    public String keyboard_preview;
    public String colorSuggested;
}
