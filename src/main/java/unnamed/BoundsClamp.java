package unnamed;

import java.util.Vector;

public final class BoundsClamp extends Placeholder {

    /**
     * Clamps a value against the idX or idY of every entity of kind 10 in the list.
     * Types 0 and 1 cap the value from above, types 2 and 3 raise it from below.
     *
     * @param entities   entities to check
     * @param bound_type 0 and 2 use idX, 1 and 3 use idY
     * @param value      value to clamp
     * @return the clamped value
     */
    private static int clampToEntityBounds(final Vector entities,
            final byte bound_type,
            int value) {

        // Each kind-10 entity applies in turn, so types 0 and 1 end at the smallest bound and
        // types 2 and 3 at the largest. An empty list returns the value unchanged.
        for (int i = 0; i < entities.size(); i++) {
            Actor2 entity = (Actor2) entities.elementAt(i);
            if (entity.cF == 10) {
                // Any entity with cF 10 must be a CountdownEntity, or this cast throws.
                CountdownEntity bounds = (CountdownEntity) entity;

                // Any other bound_type leaves the value untouched.
                switch (bound_type) {
                    case 0:
                        if (value > bounds.idX) {
                            value = bounds.idX;
                        }
                        break;
                    case 1:
                        if (value > bounds.idY) {
                            value = bounds.idY;
                        }
                        break;
                    case 2:
                        if (value < bounds.idX) {
                            value = bounds.idX;
                        }
                        break;
                    case 3:
                        if (value < bounds.idY) {
                            value = bounds.idY;
                        }
                        break;
                }

            }
        }

        return value;
    }

    /**
     * Maps a tile type in one of three ranges to an index within that range.
     *
     * @param tile_type tile type to map
     * @return the index, or 0 if the tile type is in none of the ranges
     */
    private static int rangeIndex(final int tile_type) {
        // Range 79..113
        if (tile_type >= 79
                && tile_type <= 113) {
            // Each range splits into five equal bands, giving 0..4; 100 gives (100 - 79) / 7 = 3.
            return (tile_type - 79)
                    / 7;
        } // Range 174..213
        else if (tile_type >= 174
                && tile_type <= 213) {
            return (tile_type - 174)
                    / 8;
        } // Range 214..263
        else if (tile_type >= 214
                && tile_type <= 263) {
            return (tile_type - 214)
                    / 10;
        } else {
            // This 0 cannot be told apart from the first band of each range.
            return 0;
        }
    }
}
