/*
 * Connects the five views of a sentence card to the matching SentenceViewHolder fields by resource
 * id, and clears them again on unbind. SentenceViewHolder calls ButterKnife.bind, which runs bind;
 * unbind is the reverse step.
 */
package com.evvetra.mostenglishphrases.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evvetra.mostenglishphrases.R;

public class SentenceAdapter$SentenceViewHolder$$ViewBinder<T extends SentenceAdapter.SentenceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is not in the row layout, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.sentence_en, "field 'txtSentenceEn'");
    target.txtSentenceEn = finder.castView(view, R.id.sentence_en, "field 'txtSentenceEn'");
    view = finder.findRequiredView(source, R.id.sentence_other, "field 'txtSentenceOther'");
    target.txtSentenceOther = finder.castView(view, R.id.sentence_other, "field 'txtSentenceOther'");
    view = finder.findRequiredView(source, R.id.img_bookmark, "field 'imgBookmark'");
    target.imgBookmark = finder.castView(view, R.id.img_bookmark, "field 'imgBookmark'");
    view = finder.findRequiredView(source, R.id.img_speak_slow, "field 'imgSpeakSlow'");
    target.imgSpeakSlow = finder.castView(view, R.id.img_speak_slow, "field 'imgSpeakSlow'");
    view = finder.findRequiredView(source, R.id.img_speak, "field 'imgSpeak'");
    target.imgSpeak = finder.castView(view, R.id.img_speak, "field 'imgSpeak'");
  }

  /**
   * Nulling every field drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.txtSentenceEn = null;
    target.txtSentenceOther = null;
    target.imgBookmark = null;
    target.imgSpeakSlow = null;
    target.imgSpeak = null;
  }
}
