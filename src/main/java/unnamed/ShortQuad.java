/*
 * Holds four shorts taken from five int arguments; the first argument is discarded and the rest
 * are truncated.
 */
package unnamed;

public final class ShortQuad {

    public  short first;
    public  short second;
    public  short third;
    public  short fourth;

    public ShortQuad(int unused, int a,int b , int c,int d){
        first = (short)a;
        second = (short)b;
        third = (short)c;
        fourth = (short)d;
    }
}
