/*
 * Checks two things. The current scene paints into an off-screen image of the game's size without
 * throwing. A template put into ImageBank.templates under 4711 comes back as the same object from
 * both ImageBank.getTemplate and Lookup.find.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

// The image holder: the current scene paints with the fonts and the placeholder art, and a template is found by id.
public class ResourceTest {
    @Test
    public void theCurrentScenePaintsWithThePlaceholderArt() throws Exception {
        Phone.start();
        Image screen = Image.createImage(GameState.width, GameState.height);
        GameState.current.paint(screen.getGraphics());
    }

    @Test
    public void aTemplateIsFoundByItsId() {
        MonsterData template = new MonsterData();
        ImageBank.templates.put(new Integer(4711), template);
        assertSame(template, ImageBank.getTemplate(4711));
        assertSame(template, Lookup.find(4711));
    }
}
