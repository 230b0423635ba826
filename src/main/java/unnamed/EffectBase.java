package unnamed;

// The small animations a monster type keeps and updates itself (AnimatedSprite6: the shooter's bullets, the
// spawner's sparks); finished once played out, and the owner then drops it.
public class EffectBase extends Element {
    // finished is Element's: BallScreen reads it on the elements of its list.
}
