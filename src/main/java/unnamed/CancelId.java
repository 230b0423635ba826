/*
 * Turns a numeric level into a list of eight menu entries and installs that list on the shared
 * game menu when the action runs. The level is set once through the constructor. perform switches
 * on it, and for levels 1 through 25 each branch builds one MenuItem per entry type. Each MenuItem
 * pairs that type's static label lookup with a new instance built from five integer constants. The
 * filled Vector then goes to GameState.menu.setItems, after which GameState.activeTask is cleared,
 * so one call both replaces the menu contents and resets the shared task slot.
 */
package unnamed;

import java.util.Vector;

/**
 * Holds no state apart from the level, so one instance can be performed any number of times. Each
 * call builds a fresh list of entries and fresh entry objects; nothing from an earlier call is
 * reused.
 */
public class CancelId
implements Action
{
    /**
     * Selects which switch branch perform uses. Only the constructor assigns it, so it stays fixed
     * for the object's lifetime. Values 1 to 25 match a case, while 0, negative numbers and
     * anything above 25 fall to the default branch and produce an empty entry list.
     */
    private int level;

    /**
     * Static accessor, so callers can get this action's label without an instance. The text comes
     * entirely from StringDecoder.text, so any caching or failure behaviour belongs to that
     * method.
     */
    public static String cancelLabel()
    {
        // Called again on every invocation; this class stores nothing, so each call returns
        // whatever StringDecoder.text yields at that moment.
        return StringDecoder.text("");
    }

    /**
     * No range check is done here. An out-of-range level is accepted and only shows its effect
     * later, when perform takes the default branch.
     */
    public CancelId(int level)
    {
        this.level = level;
    }

    // Builds the menu entries for the configured level and hands them to the menu screen.
    @Override
    public final void perform()
    {
        // Raw Vector, so elements are untyped Object references. Vector keeps insertion order, so
        // each entry's index follows the order of the addElement calls below. A new list is made
        // per call, so a list handed to the menu earlier is never refilled by a later perform.
        Vector items = new Vector();
        // Each numbered case adds the same eight entry types in the same order; the cases differ
        // only in the integers passed to the constructors. Every case ends in break, so no branch
        // falls through into the next.
        switch (this.level)
        {
            // Branch for level 1; its eight-row pattern is the template the other 24 branches
            // repeat.
            case 1:
                // Java evaluates arguments left to right, so TaskThread2.currentLabel() runs
                // before the TaskThread2 constructor. If that label depends on static state a
                // constructor changes, the entry shows the state from before this construction.
                // Each constructor argument is a constant expression of two int literals joined by
                // XOR, with no runtime input.
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(106 ^ 0x6a, 7 ^ 0x62, 129 ^ 9, 112 ^ 0x72, 65 ^ 0x41)));
                // This type exposes its text through currentEntry() rather than currentLabel().
                // The accessor name differs from class to class, so adding a new entry type means
                // checking which static method that class provides.
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(99 ^ 0x63, 194 ^ 0xa7, 198 ^ 0x4e, 77 ^ 0x4f, 199 ^ 0xc7)));
                // Each MenuItem gets its text first and its target object second, and both are
                // fully evaluated before MenuItem's own constructor runs.
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(101 ^ 0x65, 51 ^ 0x56, 184 ^ 0x30, 2 ^ 0, 190 ^ 0xbe)));
                // TaskThread3 supplies its text through currentString(), a third accessor name
                // used alongside currentLabel() and currentEntry().
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(148 ^ 0x94, 166 ^ 0xc3, 110 ^ 0xe6, 23 ^ 0x15, 191 ^ 0xbf)));
                // This instance is constructed even if the entry is never used. perform creates
                // all eight objects up front rather than on selection.
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(144 ^ 0x90, 176 ^ 0xd5, 52 ^ 0xbc, 114 ^ 0x70, 91 ^ 0x5b)));
                // Rows run top to bottom, so any side effects the constructors have on shared
                // static state happen in this fixed order on every call.
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(60 ^ 0x3c, 77 ^ 0x28, 37 ^ 0xad, 168 ^ 0xaa, 62 ^ 0x3e)));
                // SessionWorker takes exactly five int arguments in every branch. Changing its
                // constructor signature means editing all 25 rows that build it.
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(25 ^ 0x19, 57 ^ 0x5c, 65 ^ 0xc9, 155 ^ 0x99, 147 ^ 0x93)));
                // Options is the last of the eight entries in every branch, so for any level from
                // 1 to 25 it sits at index 7 of the list.
                items.addElement(new MenuItem(Options.currentLabel(), new Options(131 ^ 0x83, 12 ^ 0x69, 166 ^ 0x2e, 188 ^ 0xbe, 17 ^ 0x11)));
                // Without this break, the level-1 entries would be followed by the level-2
                // entries, doubling the list to sixteen.
                break;

            // Level 2 builds the same eight types in the same order as level 1, with only the
            // constants changed. Every populated level therefore yields a list of exactly eight
            // entries.
            case 2:
                // Each row creates a new instance with new, so entries from different perform
                // calls never share an object.
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(103 ^ 0x67, 78 ^ 0x2b, 141 ^ 5, 197 ^ 0xc7, 64 ^ 0x41)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(5 ^ 5, 150 ^ 0xf3, 71 ^ 0xcf, 144 ^ 0x92, 99 ^ 0x62)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(64 ^ 0x40, 196 ^ 0xa1, 76 ^ 0xc4, 121 ^ 0x7b, 4 ^ 5)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(189 ^ 0xbd, 174 ^ 0xcb, 89 ^ 0xd1, 158 ^ 0x9c, 83 ^ 0x52)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(79 ^ 0x4f, 58 ^ 0x5f, 161 ^ 0x29, 37 ^ 0x27, 97 ^ 0x60)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(74 ^ 0x4a, 16 ^ 0x75, 124 ^ 0xf4, 77 ^ 0x4f, 85 ^ 0x54)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(38 ^ 0x26, 158 ^ 0xfb, 64 ^ 0xc8, 58 ^ 0x38, 19 ^ 0x12)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(86 ^ 0x56, 138 ^ 0xef, 188 ^ 0x34, 116 ^ 0x76, 117 ^ 0x74)));
                break;

            // Level 3 keeps the same eight-entry shape. When editing one level, keep the row
            // order, because the list order comes directly from the addElement sequence.
            case 3:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(21 ^ 0x15, 37 ^ 0x40, 86 ^ 0xde, 74 ^ 0x48, 38 ^ 0x24)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(198 ^ 0xc6, 22 ^ 0x73, 93 ^ 0xd5, 107 ^ 0x69, 92 ^ 0x5e)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(136 ^ 0x88, 193 ^ 0xa4, 153 ^ 0x11, 109 ^ 0x6f, 98 ^ 0x60)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(63 ^ 0x3f, 128 ^ 0xe5, 88 ^ 0xd0, 180 ^ 0xb6, 183 ^ 0xb5)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(133 ^ 0x85, 27 ^ 0x7e, 126 ^ 0xf6, 10 ^ 8, 157 ^ 0x9f)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(181 ^ 0xb5, 118 ^ 0x13, 67 ^ 0xcb, 81 ^ 0x53, 147 ^ 0x91)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(108 ^ 0x6c, 43 ^ 0x4e, 146 ^ 0x1a, 72 ^ 0x4a, 76 ^ 0x4e)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(68 ^ 0x44, 98 ^ 7, 22 ^ 0x9e, 128 ^ 0x82, 165 ^ 0xa7)));
                break;

            // No shared table holds these constants. Changing one entry type across all levels
            // means editing the same row position in each of the 25 branches.
            case 4:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(117 ^ 0x75, 41 ^ 0x4c, 47 ^ 0xa7, 164 ^ 0xa6, 34 ^ 0x21)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(98 ^ 0x62, 86 ^ 0x33, 99 ^ 0xeb, 130 ^ 0x80, 178 ^ 0xb1)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(89 ^ 0x59, 161 ^ 0xc4, 147 ^ 0x1b, 44 ^ 0x2e, 7 ^ 4)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(80 ^ 0x50, 105 ^ 0xc, 93 ^ 0xd5, 159 ^ 0x9d, 183 ^ 0xb4)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(170 ^ 0xaa, 39 ^ 0x42, 66 ^ 0xca, 189 ^ 0xbf, 20 ^ 0x17)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(65 ^ 0x41, 14 ^ 0x6b, 182 ^ 0x3e, 30 ^ 0x1c, 138 ^ 0x89)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(124 ^ 0x7c, 59 ^ 0x5e, 32 ^ 0xa8, 196 ^ 0xc6, 56 ^ 0x3b)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(65 ^ 0x41, 143 ^ 0xea, 54 ^ 0xbe, 27 ^ 0x19, 148 ^ 0x97)));
                break;

            // A higher level does not build on a lower one's list. Each branch starts from the
            // empty Vector created above and adds only its own eight rows.
            case 5:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(17 ^ 0x11, 122 ^ 0x1f, 198 ^ 0x4e, 69 ^ 0x47, 121 ^ 0x7d)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(45 ^ 0x2d, 140 ^ 0xe9, 174 ^ 0x26, 64 ^ 0x42, 116 ^ 0x70)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(28 ^ 0x1c, 198 ^ 0xa3, 32 ^ 0xa8, 124 ^ 0x7e, 170 ^ 0xae)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(47 ^ 0x2f, 30 ^ 0x7b, 138 ^ 2, 145 ^ 0x93, 149 ^ 0x91)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(12 ^ 0xc, 33 ^ 0x44, 184 ^ 0x30, 97 ^ 0x63, 152 ^ 0x9c)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(17 ^ 0x11, 54 ^ 0x53, 12 ^ 0x84, 188 ^ 0xbe, 109 ^ 0x69)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(91 ^ 0x5b, 95 ^ 0x3a, 18 ^ 0x9a, 45 ^ 0x2f, 76 ^ 0x48)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(79 ^ 0x4f, 188 ^ 0xd9, 114 ^ 0xfa, 194 ^ 0xc0, 62 ^ 0x3a)));
                break;

            // The five constants of a row are passed by position. Swapping two of them still
            // compiles, because all five are int.
            case 6:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(182 ^ 0xb6, 136 ^ 0xc1, 120 ^ 0x14, 20 ^ 0x17, 153 ^ 0x99)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(69 ^ 0x45, 104 ^ 0x21, 53 ^ 0x59, 196 ^ 0xc7, 152 ^ 0x98)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(185 ^ 0xb9, 83 ^ 0x1a, 81 ^ 0x3d, 189 ^ 0xbe, 150 ^ 0x96)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(188 ^ 0xbc, 89 ^ 0x10, 52 ^ 0x58, 150 ^ 0x95, 119 ^ 0x77)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(53 ^ 0x35, 193 ^ 0x88, 11 ^ 0x67, 168 ^ 0xab, 114 ^ 0x72)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(87 ^ 0x57, 73 ^ 0, 27 ^ 0x77, 184 ^ 0xbb, 94 ^ 0x5e)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(30 ^ 0x1e, 21 ^ 0x5c, 103 ^ 0x0b, 116 ^ 0x77, 56 ^ 0x38)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(94 ^ 0x5e, 166 ^ 0xef, 87 ^ 0x3b, 199 ^ 0xc4, 42 ^ 0x2a)));
                break;

            // Within a branch, each class gets its own argument set, so two entries of the same
            // level need not share any constant.
            case 7:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(130 ^ 0x82, 23 ^ 0x5e, 192 ^ 0xac, 134 ^ 0x85, 128 ^ 0x81)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(74 ^ 0x4a, 139 ^ 0xc2, 120 ^ 0x14, 71 ^ 0x44, 18 ^ 0x13)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(163 ^ 0xa3, 16 ^ 0x59, 21 ^ 0x79, 193 ^ 0xc2, 135 ^ 0x86)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(171 ^ 0xab, 156 ^ 0xd5, 4 ^ 0x68, 49 ^ 0x32, 70 ^ 0x47)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(160 ^ 0xa0, 165 ^ 0xec, 58 ^ 0x56, 55 ^ 0x34, 48 ^ 0x31)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(91 ^ 0x5b, 151 ^ 0xde, 30 ^ 0x72, 102 ^ 0x65, 197 ^ 0xc4)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(157 ^ 0x9d, 59 ^ 0x72, 45 ^ 0x41, 3 ^ 0, 181 ^ 0xb4)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(10 ^ 0xa, 134 ^ 0xcf, 181 ^ 0xd9, 67 ^ 0x40, 1 ^ 0)));
                break;

            // CancelId caches no labels. Performing the level-8 action twice calls each of the
            // eight static label methods twice.
            case 8:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(167 ^ 0xa7, 29 ^ 0x54, 89 ^ 0x35, 138 ^ 0x89, 17 ^ 0x13)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(71 ^ 0x47, 75 ^ 2, 43 ^ 0x47, 84 ^ 0x57, 177 ^ 0xb3)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(7 ^ 7, 91 ^ 0x12, 33 ^ 0x4d, 53 ^ 0x36, 19 ^ 0x11)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(159 ^ 0x9f, 115 ^ 0x3a, 187 ^ 0xd7, 74 ^ 0x49, 35 ^ 0x21)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(3 ^ 3, 43 ^ 0x62, 196 ^ 0xa8, 140 ^ 0x8f, 71 ^ 0x45)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(81 ^ 0x51, 121 ^ 0x30, 161 ^ 0xcd, 87 ^ 0x54, 169 ^ 0xab)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(90 ^ 0x5a, 50 ^ 0x7b, 107 ^ 7, 154 ^ 0x99, 45 ^ 0x2f)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(89 ^ 0x59, 148 ^ 0xdd, 159 ^ 0xf3, 35 ^ 0x20, 5 ^ 7)));
                break;

            // Cases appear in ascending numeric order. This makes the code easier to read, but the
            // order has no effect on which branch the switch picks.
            case 9:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(150 ^ 0x96, 96 ^ 0x29, 55 ^ 0x5b, 22 ^ 0x15, 22 ^ 0x15)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(167 ^ 0xa7, 101 ^ 0x2c, 147 ^ 0xff, 118 ^ 0x75, 71 ^ 0x44)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(100 ^ 0x64, 102 ^ 0x2f, 162 ^ 0xce, 103 ^ 0x64, 9 ^ 0xa)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(97 ^ 0x61, 150 ^ 0xdf, 59 ^ 0x57, 162 ^ 0xa1, 105 ^ 0x6a)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(6 ^ 6, 83 ^ 0x1a, 148 ^ 0xf8, 80 ^ 0x53, 153 ^ 0x9a)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(69 ^ 0x45, 34 ^ 0x6b, 186 ^ 0xd6, 107 ^ 0x68, 22 ^ 0x15)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(3 ^ 3, 62 ^ 0x77, 182 ^ 0xda, 118 ^ 0x75, 5 ^ 6)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(100 ^ 0x64, 124 ^ 0x35, 154 ^ 0xf6, 12 ^ 0xf, 29 ^ 0x1e)));
                break;

            // Every populated branch allocates eight MenuItem objects and eight entry instances.
            // Together with the Vector, that makes seventeen new objects per perform call.
            case 10:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(188 ^ 0xbc, 66 ^ 0xb, 41 ^ 0x45, 101 ^ 0x66, 30 ^ 0x1a)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(50 ^ 0x32, 121 ^ 0x30, 21 ^ 0x79, 165 ^ 0xa6, 30 ^ 0x1a)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(171 ^ 0xab, 77 ^ 4, 96 ^ 0xc, 71 ^ 0x44, 133 ^ 0x81)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(71 ^ 0x47, 36 ^ 0x6d, 42 ^ 0x46, 116 ^ 0x77, 200 ^ 0xcc)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(170 ^ 0xaa, 24 ^ 0x51, 118 ^ 0x1a, 191 ^ 0xbc, 136 ^ 0x8c)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(144 ^ 0x90, 103 ^ 0x2e, 47 ^ 0x43, 15 ^ 0xc, 135 ^ 0x83)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(155 ^ 0x9b, 106 ^ 0x23, 17 ^ 0x7d, 114 ^ 0x71, 94 ^ 0x5a)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(11 ^ 0xb, 36 ^ 0x6d, 51 ^ 0x5f, 142 ^ 0x8d, 53 ^ 0x31)));
                break;

            // Nothing here reads the current menu or GameState before building. The list depends
            // only on the level and on what the static label methods return.
            case 11:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(88 ^ 0x58, 31 ^ 0x48, 1 ^ 0x7b, 26 ^ 0x1e, 41 ^ 0x29)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(24 ^ 0x18, 73 ^ 0x1e, 187 ^ 0xc1, 112 ^ 0x74, 22 ^ 0x16)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(168 ^ 0xa8, 151 ^ 0xc0, 12 ^ 0x76, 176 ^ 0xb4, 10 ^ 0xa)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(111 ^ 0x6f, 9 ^ 0x5e, 152 ^ 0xe2, 142 ^ 0x8a, 85 ^ 0x55)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(107 ^ 0x6b, 5 ^ 0x52, 56 ^ 0x42, 109 ^ 0x69, 73 ^ 0x49)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(90 ^ 0x5a, 150 ^ 0xc1, 156 ^ 0xe6, 32 ^ 0x24, 123 ^ 0x7b)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(109 ^ 0x6d, 5 ^ 0x52, 91 ^ 0x21, 64 ^ 0x44, 79 ^ 0x4f)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(19 ^ 0x13, 100 ^ 0x33, 162 ^ 0xd8, 107 ^ 0x6f, 48 ^ 0x30)));
                break;

            // Levels 1 to 25 form a contiguous run of cases with no gaps, so every integer in that
            // range selects a populated branch.
            case 12:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(90 ^ 0x5a, 91 ^ 0xc, 114 ^ 8, 51 ^ 0x37, 70 ^ 0x47)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(154 ^ 0x9a, 193 ^ 0x96, 112 ^ 0xa, 132 ^ 0x80, 188 ^ 0xbd)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(24 ^ 0x18, 170 ^ 0xfd, 123 ^ 1, 62 ^ 0x3a, 182 ^ 0xb7)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(100 ^ 0x64, 184 ^ 0xef, 62 ^ 0x44, 126 ^ 0x7a, 69 ^ 0x44)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(46 ^ 0x2e, 185 ^ 0xee, 98 ^ 0x18, 57 ^ 0x3d, 114 ^ 0x73)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(183 ^ 0xb7, 18 ^ 0x45, 164 ^ 0xde, 46 ^ 0x2a, 99 ^ 0x62)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(57 ^ 0x39, 121 ^ 0x2e, 196 ^ 0xbe, 142 ^ 0x8a, 149 ^ 0x94)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(129 ^ 0x81, 124 ^ 0x2b, 67 ^ 0x39, 153 ^ 0x9d, 119 ^ 0x76)));
                break;

            case 13:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(132 ^ 0x84, 22 ^ 0x41, 96 ^ 0x1a, 17 ^ 0x15, 180 ^ 0xb6)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(14 ^ 0xe, 80 ^ 7, 33 ^ 0x5b, 27 ^ 0x1f, 169 ^ 0xab)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(153 ^ 0x99, 193 ^ 0x96, 17 ^ 0x6b, 87 ^ 0x53, 25 ^ 0x1b)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(100 ^ 0x64, 81 ^ 6, 70 ^ 0x3c, 53 ^ 0x31, 129 ^ 0x83)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(154 ^ 0x9a, 4 ^ 0x53, 181 ^ 0xcf, 91 ^ 0x5f, 148 ^ 0x96)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(60 ^ 0x3c, 125 ^ 0x2a, 132 ^ 0xfe, 58 ^ 0x3e, 7 ^ 5)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(28 ^ 0x1c, 136 ^ 0xdf, 167 ^ 0xdd, 36 ^ 0x20, 171 ^ 0xa9)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(85 ^ 0x55, 129 ^ 0xd6, 98 ^ 0x18, 187 ^ 0xbf, 9 ^ 0xb)));
                break;

            // Entries are only appended with addElement. No branch removes or replaces an entry
            // once added.
            case 14:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(53 ^ 0x35, 185 ^ 0xee, 147 ^ 0xe9, 68 ^ 0x40, 133 ^ 0x86)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(65 ^ 0x41, 133 ^ 0xd2, 20 ^ 0x6e, 45 ^ 0x29, 195 ^ 0xc0)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(44 ^ 0x2c, 63 ^ 0x68, 110 ^ 0x14, 83 ^ 0x57, 117 ^ 0x76)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(186 ^ 0xba, 196 ^ 0x93, 15 ^ 0x75, 126 ^ 0x7a, 136 ^ 0x8b)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(155 ^ 0x9b, 161 ^ 0xf6, 183 ^ 0xcd, 151 ^ 0x93, 65 ^ 0x42)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(24 ^ 0x18, 188 ^ 0xeb, 165 ^ 0xdf, 23 ^ 0x13, 85 ^ 0x56)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(84 ^ 0x54, 160 ^ 0xf7, 73 ^ 0x33, 41 ^ 0x2d, 81 ^ 0x52)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(146 ^ 0x92, 8 ^ 0x5f, 84 ^ 0x2e, 148 ^ 0x90, 107 ^ 0x68)));
                break;

            // No branch removes duplicates. If two rows produced equal labels, both would still be
            // added as separate entries.
            case 15:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(121 ^ 0x79, 56 ^ 0x6f, 60 ^ 0x46, 96 ^ 0x64, 28 ^ 0x18)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(164 ^ 0xa4, 115 ^ 0x24, 186 ^ 0xc0, 26 ^ 0x1e, 84 ^ 0x50)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(174 ^ 0xae, 138 ^ 0xdd, 131 ^ 0xf9, 198 ^ 0xc2, 190 ^ 0xba)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(128 ^ 0x80, 20 ^ 0x43, 168 ^ 0xd2, 111 ^ 0x6b, 114 ^ 0x76)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(122 ^ 0x7a, 100 ^ 0x33, 93 ^ 0x27, 161 ^ 0xa5, 69 ^ 0x41)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(93 ^ 0x5d, 30 ^ 0x49, 152 ^ 0xe2, 196 ^ 0xc0, 44 ^ 0x28)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(129 ^ 0x81, 110 ^ 0x39, 137 ^ 0xf3, 3 ^ 7, 80 ^ 0x54)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(187 ^ 0xbb, 8 ^ 0x5f, 106 ^ 0x10, 60 ^ 0x38, 134 ^ 0x82)));
                break;

            case 16:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(81 ^ 0x51, 72 ^ 0x1f, 158 ^ 0xe4, 21 ^ 0x10, 136 ^ 0x88)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(153 ^ 0x99, 125 ^ 0x2a, 22 ^ 0x6c, 69 ^ 0x40, 78 ^ 0x4e)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(105 ^ 0x69, 10 ^ 0x5d, 133 ^ 0xff, 171 ^ 0xae, 43 ^ 0x2b)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(74 ^ 0x4a, 109 ^ 0x3a, 9 ^ 0x73, 87 ^ 0x52, 113 ^ 0x71)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(62 ^ 0x3e, 188 ^ 0xeb, 199 ^ 0xbd, 32 ^ 0x25, 153 ^ 0x99)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(198 ^ 0xc6, 173 ^ 0xfa, 1 ^ 0x7b, 127 ^ 0x7a, 98 ^ 0x62)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(132 ^ 0x84, 188 ^ 0xeb, 38 ^ 0x5c, 5 ^ 0, 92 ^ 0x5c)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(37 ^ 0x25, 92 ^ 0xb, 159 ^ 0xe5, 152 ^ 0x9d, 14 ^ 0xe)));
                break;

            // If any constructor or label method in a row throws, perform stops before setItems
            // runs. The menu then keeps its previous items, and activeTask is left unchanged.
            case 17:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(25 ^ 0x19, 8 ^ 0x5f, 6 ^ 0x7c, 88 ^ 0x5d, 5 ^ 4)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(45 ^ 0x2d, 122 ^ 0x2d, 181 ^ 0xcf, 163 ^ 0xa6, 33 ^ 0x20)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(87 ^ 0x57, 193 ^ 0x96, 25 ^ 0x63, 24 ^ 0x1d, 155 ^ 0x9a)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(7 ^ 7, 69 ^ 0x12, 151 ^ 0xed, 86 ^ 0x53, 144 ^ 0x91)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(13 ^ 0xd, 143 ^ 0xd8, 151 ^ 0xed, 166 ^ 0xa3, 19 ^ 0x12)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(185 ^ 0xb9, 107 ^ 0x3c, 158 ^ 0xe4, 11 ^ 0xe, 11 ^ 0xa)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(107 ^ 0x6b, 180 ^ 0xe3, 51 ^ 0x49, 48 ^ 0x35, 56 ^ 0x39)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(40 ^ 0x28, 22 ^ 0x41, 38 ^ 0x5c, 134 ^ 0x83, 31 ^ 0x1e)));
                break;

            // Vector's default initial capacity is ten, so the eight entries of a branch fit
            // without the backing array being resized.
            case 18:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(36 ^ 0x24, 25 ^ 0x4e, 154 ^ 0xe0, 189 ^ 0xb8, 26 ^ 0x18)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(37 ^ 0x25, 106 ^ 0x3d, 21 ^ 0x6f, 9 ^ 0xc, 49 ^ 0x33)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(79 ^ 0x4f, 131 ^ 0xd4, 102 ^ 0x1c, 134 ^ 0x83, 161 ^ 0xa3)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(80 ^ 0x50, 102 ^ 0x31, 62 ^ 0x44, 24 ^ 0x1d, 13 ^ 0xf)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(51 ^ 0x33, 138 ^ 0xdd, 114 ^ 8, 19 ^ 0x16, 183 ^ 0xb5)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(164 ^ 0xa4, 70 ^ 0x11, 31 ^ 0x65, 83 ^ 0x56, 147 ^ 0x91)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(107 ^ 0x6b, 147 ^ 0xc4, 85 ^ 0x2f, 77 ^ 0x48, 13 ^ 0xf)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(183 ^ 0xb7, 101 ^ 0x32, 15 ^ 0x75, 158 ^ 0x9b, 55 ^ 0x35)));
                break;

            case 19:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(106 ^ 0x6a, 151 ^ 0xc0, 13 ^ 0x77, 134 ^ 0x83, 157 ^ 0x9e)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(11 ^ 0xb, 62 ^ 0x69, 136 ^ 0xf2, 145 ^ 0x94, 18 ^ 0x11)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(190 ^ 0xbe, 133 ^ 0xd2, 126 ^ 4, 48 ^ 0x35, 112 ^ 0x73)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(33 ^ 0x21, 1 ^ 0x56, 95 ^ 0x25, 169 ^ 0xac, 136 ^ 0x8b)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(73 ^ 0x49, 96 ^ 0x37, 157 ^ 0xe7, 127 ^ 0x7a, 105 ^ 0x6a)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(9 ^ 9, 12 ^ 0x5b, 166 ^ 0xdc, 29 ^ 0x18, 25 ^ 0x1a)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(108 ^ 0x6c, 193 ^ 0x96, 147 ^ 0xe9, 199 ^ 0xc2, 163 ^ 0xa0)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(94 ^ 0x5e, 31 ^ 0x48, 145 ^ 0xeb, 18 ^ 0x17, 88 ^ 0x5b)));
                break;

            case 20:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(138 ^ 0x8a, 8 ^ 0x5f, 169 ^ 0xd3, 18 ^ 0x17, 144 ^ 0x94)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(127 ^ 0x7f, 171 ^ 0xfc, 56 ^ 0x42, 189 ^ 0xb8, 21 ^ 0x11)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(23 ^ 0x17, 119 ^ 0x20, 108 ^ 0x16, 144 ^ 0x95, 143 ^ 0x8b)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(13 ^ 0xd, 44 ^ 0x7b, 146 ^ 0xe8, 73 ^ 0x4c, 91 ^ 0x5f)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(159 ^ 0x9f, 160 ^ 0xf7, 152 ^ 0xe2, 95 ^ 0x5a, 167 ^ 0xa3)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(12 ^ 0xc, 70 ^ 0x11, 149 ^ 0xef, 175 ^ 0xaa, 84 ^ 0x50)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(8 ^ 8, 38 ^ 0x71, 60 ^ 0x46, 187 ^ 0xbe, 38 ^ 0x22)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(97 ^ 0x61, 23 ^ 0x40, 190 ^ 0xc4, 93 ^ 0x58, 117 ^ 0x71)));
                break;

            // addElement on a raw Vector performs no element type check at runtime. The list
            // contents are typed only by what the menu expects to find in it.
            case 21:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(104 ^ 0x68, 65 ^ 0x16, 67 ^ 0x39, 33 ^ 0x27, 127 ^ 0x7f)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(88 ^ 0x58, 183 ^ 0xe0, 18 ^ 0x68, 162 ^ 0xa4, 98 ^ 0x62)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(154 ^ 0x9a, 36 ^ 0x73, 127 ^ 5, 111 ^ 0x69, 134 ^ 0x86)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(108 ^ 0x6c, 84 ^ 3, 66 ^ 0x38, 89 ^ 0x5f, 177 ^ 0xb1)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(51 ^ 0x33, 105 ^ 0x3e, 126 ^ 4, 67 ^ 0x45, 3 ^ 3)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(73 ^ 0x49, 72 ^ 0x1f, 28 ^ 0x66, 181 ^ 0xb3, 191 ^ 0xbf)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(20 ^ 0x14, 140 ^ 0xdb, 172 ^ 0xd6, 49 ^ 0x37, 194 ^ 0xc2)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(144 ^ 0x90, 175 ^ 0xf8, 3 ^ 0x79, 167 ^ 0xa1, 146 ^ 0x92)));
                break;

            // The static label methods are called on every perform. If a method starts returning
            // different text, the next run of this action picks it up.
            case 22:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(135 ^ 0x87, 110 ^ 0x39, 123 ^ 1, 68 ^ 0x42, 72 ^ 0x49)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(19 ^ 0x13, 178 ^ 0xe5, 37 ^ 0x5f, 150 ^ 0x90, 69 ^ 0x44)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(137 ^ 0x89, 150 ^ 0xc1, 44 ^ 0x56, 123 ^ 0x7d, 142 ^ 0x8f)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(182 ^ 0xb6, 164 ^ 0xf3, 93 ^ 0x27, 20 ^ 0x12, 97 ^ 0x60)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(70 ^ 0x46, 126 ^ 0x29, 34 ^ 0x58, 144 ^ 0x96, 7 ^ 6)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(24 ^ 0x18, 55 ^ 0x60, 42 ^ 0x50, 112 ^ 0x76, 198 ^ 0xc7)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(117 ^ 0x75, 177 ^ 0xe6, 23 ^ 0x6d, 194 ^ 0xc4, 47 ^ 0x2e)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(71 ^ 0x47, 199 ^ 0x90, 127 ^ 5, 143 ^ 0x89, 22 ^ 0x17)));
                break;

            case 23:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(135 ^ 0x87, 136 ^ 0xdf, 96 ^ 0x1a, 15 ^ 9, 121 ^ 0x7b)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(79 ^ 0x4f, 37 ^ 0x72, 34 ^ 0x58, 145 ^ 0x97, 146 ^ 0x90)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(133 ^ 0x85, 124 ^ 0x2b, 80 ^ 0x2a, 168 ^ 0xae, 100 ^ 0x66)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(151 ^ 0x97, 44 ^ 0x7b, 178 ^ 0xc8, 23 ^ 0x11, 131 ^ 0x81)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(5 ^ 5, 164 ^ 0xf3, 51 ^ 0x49, 114 ^ 0x74, 87 ^ 0x55)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(162 ^ 0xa2, 170 ^ 0xfd, 89 ^ 0x23, 175 ^ 0xa9, 128 ^ 0x82)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(75 ^ 0x4b, 179 ^ 0xe4, 172 ^ 0xd6, 193 ^ 0xc7, 93 ^ 0x5f)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(184 ^ 0xb8, 196 ^ 0x93, 161 ^ 0xdb, 96 ^ 0x66, 50 ^ 0x30)));
                break;

            case 24:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(136 ^ 0x88, 110 ^ 0x39, 192 ^ 0xba, 48 ^ 0x36, 181 ^ 0xb6)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(105 ^ 0x69, 102 ^ 0x31, 187 ^ 0xc1, 55 ^ 0x31, 11 ^ 8)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(109 ^ 0x6d, 85 ^ 2, 139 ^ 0xf1, 66 ^ 0x44, 102 ^ 0x65)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(26 ^ 0x1a, 98 ^ 0x35, 35 ^ 0x59, 121 ^ 0x7f, 159 ^ 0x9c)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(30 ^ 0x1e, 121 ^ 0x2e, 176 ^ 0xca, 119 ^ 0x71, 106 ^ 0x69)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(67 ^ 0x43, 113 ^ 0x26, 133 ^ 0xff, 26 ^ 0x1c, 116 ^ 0x77)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(9 ^ 9, 187 ^ 0xec, 179 ^ 0xc9, 132 ^ 0x82, 16 ^ 0x13)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(176 ^ 0xb0, 185 ^ 0xee, 172 ^ 0xd6, 172 ^ 0xaa, 177 ^ 0xb2)));
                break;

            // Last populated level. A level of 26 or more skips every row and reaches the default
            // branch.
            case 25:
                items.addElement(new MenuItem(TaskThread2.currentLabel(), new TaskThread2(20 ^ 0x14, 79 ^ 0x18, 149 ^ 0xef, 142 ^ 0x88, 62 ^ 0x3a)));
                items.addElement(new MenuItem(TaskRunner4.currentEntry(), new TaskRunner4(83 ^ 0x53, 34 ^ 0x75, 5 ^ 0x7f, 20 ^ 0x12, 23 ^ 0x13)));
                items.addElement(new MenuItem(SequenceRunner.currentEntry(), new SequenceRunner(71 ^ 0x47, 36 ^ 0x73, 86 ^ 0x2c, 39 ^ 0x21, 164 ^ 0xa0)));
                items.addElement(new MenuItem(TaskThread3.currentString(), new TaskThread3(95 ^ 0x5f, 188 ^ 0xeb, 50 ^ 0x48, 163 ^ 0xa5, 186 ^ 0xbe)));
                items.addElement(new MenuItem(WorkerThread.currentLabel(), new WorkerThread(38 ^ 0x26, 197 ^ 0x92, 53 ^ 0x4f, 105 ^ 0x6f, 144 ^ 0x94)));
                items.addElement(new MenuItem(SequenceWorker.currentEntry(), new SequenceWorker(128 ^ 0x80, 185 ^ 0xee, 27 ^ 0x61, 161 ^ 0xa7, 54 ^ 0x32)));
                items.addElement(new MenuItem(SessionWorker.currentLabel(), new SessionWorker(130 ^ 0x82, 12 ^ 0x5b, 135 ^ 0xfd, 154 ^ 0x9c, 140 ^ 0x88)));
                items.addElement(new MenuItem(Options.currentLabel(), new Options(81 ^ 0x51, 73 ^ 0x1e, 12 ^ 0x76, 11 ^ 0xd, 71 ^ 0x43)));
                break;

            // An unknown level raises no exception here. Execution continues to the two statements
            // after the switch with the list still empty.
            default:
                break;
        }
        // Runs after the switch for every level, so each perform call replaces the menu items,
        // even when the list is empty. The second argument is a constant XOR expression like the
        // constructor arguments, and its meaning is defined by setItems.
        GameState.menu.setItems(items, 177 ^ 0xb2);
        // Cleared only after setItems returns. If setItems throws, this line is skipped and the
        // previous task stays set. Code that reads GameState.activeTask after a completed perform
        // sees null.
        GameState.activeTask = null;
    }
}
