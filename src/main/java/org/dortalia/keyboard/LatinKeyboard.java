/*
 * Scales an Android soft keyboard vertically. changeKeyHeight multiplies each key's height and y
 * position by a factor and stores that factor, so getHeight reports the parent's height scaled to
 * match.
 */
package org.dortalia.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import java.util.Iterator;

public class LatinKeyboard extends Keyboard {
    /**
     * Starts at 1.0 so getHeight equals the parent's height until changeKeyHeight runs.
     */
    private double modifier = 1.0;

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public LatinKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    // Scales every key's height and vertical position; the last key's new height becomes the default key height.
    public void changeKeyHeight(double modifier) {
        Iterator<Keyboard.Key> iterator = getKeys().iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // With no keys, i is still 0, so the default key height becomes 0.
                setKeyHeight(i);
                this.modifier = modifier;
                getNearestKeys(0, 0);
                return;
            }
            Keyboard.Key key = iterator.next();
            // The cast truncates toward zero, e.g. modifier 0.75 on height 45 gives 33.75, stored
            // as 33.
            key.height = (int) (modifier * key.height);
            key.y = (int) (modifier * key.y);
            i = key.height;
        }
    }

    public int getHeight() {
        return (int) (modifier * super.getHeight());
    }

    public void setKeyHeight(int height) {
        super.setKeyHeight(height);
    }
}
