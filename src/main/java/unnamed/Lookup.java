package unnamed;

// The image and template holder under the name that most of its callers use.
final class Lookup extends ImageBank {
}
