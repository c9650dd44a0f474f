/*
 * Forwards edit notifications to the held object: each edit triggers b() on what its b() returns
 * beforehand, and a() afterwards.
 */
package unnamed;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

public final class EndIconTextWatcher extends TextWatcherAdapter {

  /**
   * Set once in the constructor; both overridden callbacks reach their targets through it.
   */
  public final com.google.android.material.textfield.b fragmentContext;

  public EndIconTextWatcher(final com.google.android.material.textfield.b textView) {
    super();
    fragmentContext = textView;
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    fragmentContext.b().a();
  }

  @Override
  public final void beforeTextChanged(
      final CharSequence charSequence,
      final int start,
      final int count,
      final int after) {
    fragmentContext.b().b();
  }
}
