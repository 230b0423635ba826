/*
 * Each instance builds its own Manager at construction, so records are never shared between
 * instances; its Hashtable starts empty.
 */
package unnamed;

import java.util.Hashtable;

// A settings record: byte values by byte key, in its manager (SettingsSaver keeps the chosen group under key 3).
// Nothing in the tree creates it yet.
final class SettingRMS {
    final Manager manager = new Manager();

    static final class Manager {
        final Hashtable records = new Hashtable();
    }
}
