/*
 * Maps the tile index to an 18-pixel grid cell, row-major by the engine's column count.
 */
package unnamed;

// Renders one tile from its source sheet.
final class TileDrawer
implements Action
{
	private Constants engine;
	private final SkillInfo tileMap;
	private final int tileIndex;

	TileDrawer( final Constants engine, final SkillInfo tileMap, int tileIndex )
	{
		this.engine = engine;
		this.tileMap = tileMap;
		this.tileIndex = tileIndex;
	}


	public final void perform( )
	{
		// With 4 columns, index 9 lands at column 1, row 2, so x 18 and y 36.
		this.engine.placeSkill( this.tileMap.skillId,  this.tileIndex % this.engine.columns * 18, this.tileIndex / this.engine.columns * 18 );
	}
}
