package app.dorratra.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fensavia.circletext.AppDriver;
import com.fensavia.circletext.R;
import com.fensavia.circletext.databinding.DialogDorraTraBinding;
import com.larswerkman.holocolorpicker.ColorPicker;

/** Test helper for the editor tests: opens tile 1 and taps the editor's menus and sheets as a user does. */
final class EditorDriver {

    final AppDriver app;
    final DorraTraDialog editor;
    final DialogDorraTraBinding v;
    /** The rows of the popup menu opened last. */
    ViewGroup menuRows;

    EditorDriver() {
        app = AppDriver.start().grantStorage();
        editor = app.openTile(1, DorraTraDialog.class);
        v = editor.views;
        AppDriver.layout(editor.getDialog().getWindow().getDecorView());
    }

    /** Taps a footer option, then the row of its popup menu (row 0 is the title). */
    void menu(View option, int row) {
        option.performClick();
        AppDriver.idle();
        menuRows = AppDriver.latestDialog().findViewById(R.id.layout_content);
        menuRows.getChildAt(row).performClick();
        AppDriver.idle();
    }

    /** The rows of the sheet shown last: its content, then OK, then Cancel. */
    static ViewGroup sheet() {
        return AppDriver.latestDialog().findViewById(R.id.layout_content);
    }

    View button(int label) {
        ViewGroup rows = sheet();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().equals(editor.getString(label))) return row;
        }
        throw new AssertionError("no button " + editor.getString(label));
    }

    void ok() {
        button(R.string.ok).performClick();
        AppDriver.idle();
    }

    void cancel() {
        button(R.string.cancel).performClick();
        AppDriver.idle();
    }

    /** Text -> Content: enters the letters and taps OK. */
    void letters(String text) {
        menu(v.layoutOption2, 1);
        ((EditText) sheet().getChildAt(0)).setText(text);
        ok();
    }

    /** Turns the colour wheel of the colour sheet shown last and gives back the colour it took. */
    static int pick(int color) {
        ColorPicker picker = AppDriver.latestDialog().findViewById(R.id.color_picker);
        picker.setColor(color);
        AppDriver.idle();
        return picker.getColor();
    }
}
