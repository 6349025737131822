/*
 * Fills home's annotated view fields from the given source view and clears them again in unbind;
 * after one unbind the target is null, so a second call throws IllegalStateException.
 */
package dorvoria.test;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class home_ViewBinding implements Unbinder {
  private home target;

  public home_ViewBinding(home target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.tryout = Utils.findRequiredViewAsType(source, R.id.btn_tryout, "field 'tryout'", Button.class);
    target.bantuan = Utils.findRequiredViewAsType(source, R.id.btn_bantuan, "field 'bantuan'", Button.class);
    target.materi = Utils.findRequiredViewAsType(source, R.id.btn_materi, "field 'materi'", Button.class);
    target.tentang = Utils.findRequiredViewAsType(source, R.id.btn_tentang, "field 'tentang'", Button.class);
    // sign_in is declared as a plain View, so it is looked up without a type check.
    target.sign_in = Utils.findRequiredView(source, R.id.button_sign_in, "field 'sign_in'");
  }

  @Override
  public void unbind() {
    home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryout = null;
    target.bantuan = null;
    target.materi = null;
    target.tentang = null;
    target.sign_in = null;
  }
}
