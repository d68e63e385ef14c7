/*
 * Callback pairing an int-coded effect change with a dismissal notice.
 */
package com.fensavia.circletext.callback;

public interface OnSetPhotoEffectListener {
    void onChangeEffect(int action);

    void onDismiss();
}
