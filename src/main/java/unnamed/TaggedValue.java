/*
 * Plain holder pairing a label with an index, defaulting to null and 0.
 */
package unnamed;

public final class TaggedValue
{

    public TaggedValue()
    {
    }

    public String label;
    public int index;
}
