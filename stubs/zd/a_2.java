// Stand-in for an image-picker library's image source (zd.a_2, the name the app calls): where the picture comes from.
package zd;

public enum a_2 {
    CAMERA,
    GALLERY
}
