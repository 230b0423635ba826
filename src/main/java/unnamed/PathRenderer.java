/*
 * Moves a marker along a straight line from a start point to a target, leaving two temporary
 * sprites at each stop. The constructor precomputes evenly spaced path points, and each update
 * call steps one point forward. The last step snaps to the exact target, sets finished and may
 * report the entity's score.
 */
package unnamed;

public final class PathRenderer extends SpriteBase2
{
        private int pathX[];
        private int pathY[];
        private int deltaX;
        private int deltaY;
        private int index;
        private int targetX;
        private int targetY;
        private MazeBase entity;
	

        public PathRenderer(int x, int y, int xTarget, int yTarget, MazeBase entity)
        {
            this.entity = entity;
            posX = x;
            posY = y;
            targetX = xTarget;
            targetY = yTarget;
            deltaX = targetX - posX;
            deltaY = targetY - posY;
            GeometryUtil.atan2Degrees(deltaX, deltaY);
            // Uses one point per 30 units of Manhattan distance, with a minimum of two; for
            // example, start (0,0) and target (90,-30) give 120/30 = 4 points.
            int j = (Math.abs(deltaX) + Math.abs(deltaY)) / 30;
            if(j < 2)
                j = 2;
            pathX = new int[j];
            pathY = new int[j];
            int k = 0;
            do
            {
                if(k >= j)
                    break;
                // Integer division truncates, so in that example x runs 0, 22, 45, 67, and the
                // target is not stored until update reaches the end.
                pathX[k] = posX + k * deltaX / j;
                pathY[k] = posY + k * deltaY / j;
                k++;
            } while(true);
        }

        private static void spawnSprite(int x, int y, int type)
        {
        	SpriteBase2 banjoball = new SpriteBase2(x, y, type);
            SpriteList.addTempSprite(banjoball);
        }

        public final void update()
        {
            if(index >= 1)
            {
                spawnSprite(pathX[index] + 3, pathY[index] + 15, 52);
                spawnSprite(pathX[index], pathY[index], 51);
            }
            if(index < pathX.length)
                index++;
            if(index >= pathX.length)
            {
                // Clamps to the last slot so the arrays are never read past their end.
                index = pathX.length - 1;
                pathX[index] = targetX;
                pathY[index] = targetY;
                spawnSprite(pathX[index] + 3, pathY[index] + 15, 52);
                spawnSprite(pathX[index], pathY[index], 51);
                finished = true;
                if(entity != null && entity.score != 0 && entity.score != 2000000)
                    GameState.sharedState.sendSignal((new StringBuffer(StringDecoder.decryptString(""))).append(entity.score).toString(), 0, entity.idX, (entity.idY + entity.height) - 15, 1, -2);
            }
        }
}
