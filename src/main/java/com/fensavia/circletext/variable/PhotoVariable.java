/*
 * Holds static photo state shared across the app: a crop type, the current photo index and count,
 * and six name strings. reset sets the count to zero and appends the current time in milliseconds
 * to the current value of each name. After one reset at time 1000, for example, filePath becomes
 * filePath1000.
 */
package com.fensavia.circletext.variable;

public class PhotoVariable {
    public static int cropPhotoType;

    public static String filePath = "filePath";
    public static String filePathOrigin = "filePathOrigin";
    public static String shape = "shape";
    public static String effect = "effect";
    public static String backgroundColor = "backgroundColor";
    public static String backgroundPadding = "backgroundPadding";

    public static int currentPhotoIndex;
    public static int photoCount;

    public static void reset() {
        photoCount = 0;
        long time = System.currentTimeMillis();
        filePath = PhotoVariable.filePath + time;
        filePathOrigin = PhotoVariable.filePathOrigin + time;
        shape = PhotoVariable.shape + time;
        effect = PhotoVariable.effect + time;
        backgroundColor = PhotoVariable.backgroundColor + time;
        backgroundPadding = PhotoVariable.backgroundPadding + time;
    }
}
