/*
 * Callback through which a list item reports the identifier of the face that was selected.
 */
package com.ralderia.ui.parts.list;

public interface PartSelectionListener
{
    void onFaceSelected(String faceUuid);
}
