/*
 * Holds one sprite sheet Image and six int grids. Each grid has 4 rows of 8 values, zero-filled at
 * construction, and sheet stays null until it is assigned.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public int[][] tileGrid;
    public int[][] spriteGrid;
    public int[][] mapGrid;
    public int[][] effectGrid;
    public int[][] itemGrid;
    public int[][] enemyGrid;
    public Image sheet;

    public SpriteData() {
        this.tileGrid = new int[0xAD ^ 0xA9][0x81 ^ 0x89];
        this.spriteGrid = new int[0x14 ^ 0x10][0x46 ^ 0x4E];
        this.mapGrid = new int[0x89 ^ 0x8D][8 ^ 0];
        this.effectGrid = new int[0x45 ^ 0x41][0x4B ^ 0x43];
        this.itemGrid = new int[6 ^ 2][0x2D ^ 0x25];
        this.enemyGrid = new int[0x7B ^ 0x7F][5 ^ 0xD];
    }
}
