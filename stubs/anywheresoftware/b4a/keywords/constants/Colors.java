// Stand-in for B4A's Colors keyword.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Blue = 0xFF0000FF, Red = 0xFFFF0000,
            DarkGray = 0xFF444444, Magenta = 0xFFFF00FF, Yellow = 0xFFFFFF00;

    public static int RGB(int r, int g, int b) {
        return ARGB(255, r, g, b);
    }

    public static int ARGB(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
