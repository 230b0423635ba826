/*
 * Starts a new BuyWorker of the stored type with each amount that is entered.
 */
package unnamed;

public class InputForwarder implements InputListener {
    private final int type;

    public InputForwarder(int type)
    {
        this.type = type;
    }

    @Override
    public void onInput(int amount)
    {
        new BuyWorker(this.type).startBuy(amount);
    }
}
