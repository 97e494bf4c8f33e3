/*
 * Keeps a password-style input type but shows its text unmasked, because getTransformation returns
 * the source unchanged.
 */
package pe.com.lorletix.movistarcontigo.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source;
    }
}
