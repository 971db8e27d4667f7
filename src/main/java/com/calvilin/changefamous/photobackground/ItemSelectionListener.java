/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.calvilin.changefamous.photobackground;

public interface ItemSelectionListener {

}
