package com.bv.commonlibrary.constants;

/**
 * Maps a font value to the path of the font in the assets folder
 */
public enum FontConstants {
    /**
     * The numeric values are the ones layouts pass through the fontName attribute, so changing
     * them changes which font existing XML selects.
     */
    SourceSansProLight("fonts/SourceSansPro-Light.ttf", 0),
    SourceSansProRegular("fonts/SourceSansPro-Regular.ttf", 1),
    SourceSansProSemibold("fonts/SourceSansPro-Semibold.ttf", 2),
    SourceSansProBold("fonts/SourceSansPro-Bold.ttf", 3),

    UbuntuRegular("fonts/Ubuntu-Regular.ttf", 4),
    UbuntuLight("fonts/Ubuntu-Light.ttf", 5),
    UbuntuMedium("fonts/Ubuntu-Medium.ttf", 6),
    UbuntuBold("fonts/Ubuntu-Bold.ttf", 7),
    UbuntuLightItalic("fonts/Ubuntu-LI.ttf", 8);


    private String fontPathName;
    private int fontValue;


    /***
     * Constructor for the given enum with respective font path name and font value
     * @param pathName - the path to the font from asset folder
     * @param fontValue - the numeric value identifying the font
     */
    private FontConstants(String pathName, int fontValue) {
        fontPathName = pathName;
        this.fontValue = fontValue;
    }

    /**
     * Linear search over all constants; the first match by font value wins, so values must stay
     * unique.
     */
    public static String getFontNameFromFontValue(int fontValue) {
        for (FontConstants font : FontConstants.values()) {
            if ((font.getFontValue() == fontValue)) {
                return font.getFontPathName();
            }
        }

        //Default value
        return SourceSansProRegular.getFontPathName();
    }

    public int getFontValue() {
        return fontValue;
    }

    public String getFontPathName() {
        return fontPathName;
    }
}
