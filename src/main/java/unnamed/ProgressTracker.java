/*
 * Background bot that walks the player through a fixed chain of level ids, sending a packet per
 * step and blocking until TileMap.levelId matches. perform starts at most one thread using the
 * volatile RUNNING and DONE flags; run tries handleState up to three times, with a refresh between
 * failures. tryMove walks to a free tile near a target before the level-9 request. isStopped,
 * checked in every wait loop, ends everything once the channel sprite's phase is 3.
 */
package unnamed;

public final class ProgressTracker
extends Thread implements Action{

	//FIELDS
	public static volatile boolean RUNNING=false,DONE=false;
	
	//METHODS
	@Override
	public void perform(){
		// Only one bot thread at a time; a second perform() while one runs does nothing.
		if(RUNNING)
			return;
		// run returns at once while DONE is true, so it has to be cleared before the thread
		// starts.
		DONE=false;
		// Set on the calling thread, so a second perform right after this one already sees it.
		RUNNING=true;
		new ProgressTracker().start();
	}
	@Override
	public void run(){
		if (DONE) return;
		int cycles=0;
		int maxCycles=3;
		try{
			while(!DONE){
				if (isStopped()){
					DONE=true;break;}
			// true means the chain ended back at 201 after the final exchange, so the loop ends
			// without a refresh.
			if(handleState()){
				DONE=true;break;}
				cycles++;
				// The loop stops after at most 3 cycles, refreshing and waiting 3 s between them.
				if(cycles>=maxCycles){
					DONE=true;
					break;
				}
				// A third failure breaks before this point, so one run does at most two refreshes.
				refreshGame();
				sleep(3000);
			}
		}
	catch(Exception ex){
		ex.printStackTrace();
		}
		finally{
			// Cleared in finally so perform() can start a new thread even after an exception.
			RUNNING=false;
		}
	}
	
	//HANDLE STATE
	private boolean handleState(){
		// Already at 201, so the earlier steps are skipped and only the final exchange is sent.
		if(TileMap.levelId==201)
			return sendFinal();
		// Any other level id counts as a failed attempt, and nothing is sent.
		if(!isActiveState()
		&& TileMap.levelId!=3
		&& TileMap.levelId!=6
		&& TileMap.levelId!=9)
			return false;
		if(isActiveState()){
			PacketWriter.getInstance()
						.sendByteAndInt(
						(byte)0,3);
			if(!waitForState(3))
				return false;}
		// Each check falls through to the next, so one call can walk the whole chain 0/70/301/1701
		// → 3 → 6 → 9 → 201 → 260 → 201.
		if(TileMap.levelId==3){
			PacketWriter.getInstance().sendByteAndInt(
			(byte)0,6);
			if(!waitForState(6))
				return false;}
		if(TileMap.levelId==6){
			PacketWriter.getInstance()
						.sendByteAndInt((byte)1,9);
			if(!waitForState(9))
				return false;
		}
		if(TileMap.levelId==9){
			// Fails before sending anything when no free tile lies within three rings of (33,4).
			if(!tryMove(33,4))
				return false;
			GameState.canvas.keyPressed(-7);
		PacketWriter.getInstance()
		.sendTripleShort(201,39,90);
		if(!waitForState(201))
			return false;
			return sendFinal();
		}
		return false;
	}
	//SEND FINAL
	private boolean sendFinal(){
		// Success needs both waits: the level must reach 260 and then return to 201.
		PacketWriter.getInstance()
		.sendTripleShort(260,8,7);
		if(!waitForState(260))
			return false;
		PacketWriter.getInstance()
		.sendTripleShort(201,26,29);
		return waitForState(201);
	}
	private boolean tryMove(int x,int y){
		// The target is replaced by the free cell, so the distance checks and resends aim there.
		int[] cell=findFreeCell(x,y);
		if(cell==null)
			return false;
		x=cell[0];
		y=cell[1];
		// The delay is lowered to 45 only while moving; the finally block restores it on every
		// exit.
		long oldDelay=DelayConfig.giay;
		DelayConfig.giay=45L;
		DelayConfig.capnhat();
		long started=10000L;
		long lastProgress=System.currentTimeMillis();
		// MAX_VALUE makes the first measured distance count as progress.
		int bestDistance=Integer.MAX_VALUE;
		boolean failed=false;
		try{
			// Positions are tiles shifted left by 4, e.g. tile (33,4) becomes (528,64).
			GameState.sharedState.moveTo(
			x<<4,
			y<<4);
			//vòng lặp chính
			while(!isStopped()){
				int distance=distanceTo(x,y);
				if(distance<=1){
					clearChannel();
					return true;
				}
				//Progress guard
				if(distance<bestDistance){
					bestDistance=distance;
					lastProgress=System.currentTimeMillis();
				}
				// Gives up after 10 s without getting closer; after 1 s without progress the
				// position is sent again.
				if(System.currentTimeMillis()-lastProgress>10000L){
					clearChannel();
					refreshGame();
					return false;
				}
				// Example: if the best distance last improved 1.5 s ago, moveTo is sent again on
				// every 150 ms pass until the distance improves or 10 s pass.
				if(System.currentTimeMillis()-lastProgress>1000L)
					GameState.sharedState.moveTo(x<<4,y<<4);
				sleep(150L);
			}
		}
		finally{
			DelayConfig.giay=oldDelay;
			DelayConfig.capnhat();
		}
		// failed is never set, so reaching here (stopped) returns false.
		return failed;
	}
	private boolean isBlocked(int x,int y){
		return TileMap.isBlocked(
		x<<4,y<<4,0);
	}
	private int[] findFreeCell(int x,int y){
		if(!isBlocked(x,y))
			return new int[]{x,y};
		// Rings of radius 1 to 3 include cells already checked in smaller rings; cells off the map
		// are skipped.
		for(int r=1;r<=3;r++){
			// dx is the outer loop, so among the free cells of a ring the smallest dx wins, then
			// the smallest dy.
			for(int dx=-r;dx<=r;dx++){
				for(int dy=-r;dy<=r;dy++){
					int nx=x+dx;
					int ny=y+dy;
					if(nx<0||ny<0)
						continue;
					if(nx>=TileMap.width
					||ny>=TileMap.height)
						continue;
					if(!isBlocked(nx,ny))
						return new int[]{nx,ny};
				}
			}
		}
		return null;
	}
	/**
	 * Polls every 500 ms and returns false after about 8 s or when stopped.
	 */
	private boolean waitForState(int state){
		long start=System.currentTimeMillis();
		long timeout=8000L;
		while (!isStopped()){
			if (TileMap.levelId==state)
				return true;
			if (System.currentTimeMillis()-start>timeout)
				return false;
			sleep(500);
		}
		return false;
	}
	private void refreshGame(){
		if(GameState.sharedState==null
		|| GameState.sharedState.channel==null)
			return;
	GameState.sharedState.channel.lastUpdate=System.currentTimeMillis();
	GameState.sharedState.channel.acting=true;
	GameState.sharedState.channel.dir=(byte)4;
	PacketWriter.getInstance().sendTrackedByte(19);
	sleep(500);
	PacketWriter.getInstance().sendPacket();
	OrbitEffect.getInstance().setOrigin(
	GameScreen3.mapId, 0, 0);
	GameScreen3.muted=false;
	GameScreen3.active2=false;
	}
	private boolean isActiveState(){
		return TileMap.levelId==0
			|| TileMap.levelId==70
			|| TileMap.levelId==301
			|| TileMap.levelId==1701;
	}
	private boolean isStopped(){
		// Phase 3 of the channel sprite is the only stop signal; without a shared state or sprite
		// the bot keeps going.
		return GameState.sharedState!=null
	&&GameState.sharedState.channel!=null
	&&GameState.sharedState.channel.phase==3 ? true:false;
	}
	private void clearChannel(){
		PlayerSprite s=GameState.sharedState.channel;
		if (s!=null) {
			s.target=null;
			s.cooldown=0;
		}
	}
	/**
	 * With no sprite this returns MAX_VALUE, which never beats bestDistance, so tryMove gives up
	 * through its 10 s guard.
	 */
	public static int distanceTo(int x,int y){
		PlayerSprite s=GameState.sharedState.channel;
		if(s==null)
			return Integer.MAX_VALUE;
		// Manhattan distance in tiles (positions are stored shifted left by 4)
		return Math.abs((s.idX>>4)-x)+
		Math.abs((s.idY>>4)-y);
	}
	public static void sleep(long ms){
		try{
			// An interrupt is swallowed, so the sleep can end early and the loop simply continues.
			Thread.sleep(ms);
		}
		catch(Exception e){
		}
	}
}
