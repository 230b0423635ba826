package unnamed;

// Made and dropped by the Sprite2 constructor; the code shows no member of it.
final class FrameInfo {
}
