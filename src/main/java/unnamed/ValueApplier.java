/*
 * When performed, sends the item's bonus as a value under code 10.
 */
package unnamed;

final class ValueApplier implements Action
{
    private final Item2 item;
    
    ValueApplier(final Constants session, final Item2 item) {
        this.item = item;
    }
    
    @Override
    public final void perform() {
        PacketWriter.getInstance().sendValue(0xAD ^ 0xA7, this.item.bonus);
    }
}
