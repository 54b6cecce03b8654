/*
 * Listens for a popup window closing and resets the host activity's window alpha to fully opaque.
 */
package com.a51.fo.fragment;

final class PopupDismissListener
        implements android.widget.PopupWindow.OnDismissListener {
    PopupDismissListener(FOFriendFragment fofriendfragment) {
        fragment = fofriendfragment;
    }

    @Override
    public final void onDismiss() {
        // Restore the window's full opacity once the popup closes
        android.view.WindowManager.LayoutParams layoutparams = fragment.getActivity().getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        fragment.getActivity().getWindow().setAttributes(layoutparams);
    }

    final FOFriendFragment fragment;
}
