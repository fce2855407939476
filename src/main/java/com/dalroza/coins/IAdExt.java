/*
 * Declares indexed items to enable, move, disable and measure, plus named events and setup.
 */
package com.dalroza.coins;

public interface IAdExt extends IExtensionBase {
    void move(int index, int x, int y);

    void event(String name);

    /**
     * The index comes last here but first in move.
     */
    void enable(int x, int y, int index);

    void disable(int index);

    int getAdDisplayWidth(int index);

    int getAdDisplayHeight(int index);

    void setup();
}
