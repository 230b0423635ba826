package unnamed;

/**
 * Класс задания игрового движка unnamed.
 */
final class EngineTask implements Action {

    private Constants engine;

    /**
     * Создает задание для игрового движка.
     *
     * @param  engine
     *         игровой движок
     */
    EngineTask( final Constants engine ) { this.engine = engine; }

    /**
     * Приостанавливает игровой движок unnamed.
     */
    public final void perform() { this.engine.pause(); }
}
