/*
 * Shows a list of Sentence cards, each with English and other-language text, a bookmark toggle and
 * two speak buttons. The normal speak button plays a bundled audio asset. The slow speak button
 * streams the same file name from a remote server, and only when a network is connected. Bookmark
 * taps write the new state through SentenceRepository, then update the icon and the in-memory
 * Sentence. setFilter swaps in a new list and redraws all rows.
 */
package com.evvetra.mostenglishphrases.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvetra.mostenglishphrases.R;
import com.evvetra.mostenglishphrases.model.Sentence;
import com.evvetra.mostenglishphrases.repository.SentenceRepository;

import java.util.ArrayList;
import java.util.List;

public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> {
    private Activity activity;
    private List<Sentence> sentenceList;
    private SentenceRepository sentenceRepository;
    /**
     * Shared by every player this adapter creates, so each player created for a tap releases
     * itself once playback ends.
     */
    private MediaPlayer.OnCompletionListener releaseOnCompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };

    /**
     * The caller's list is used directly until setFilter replaces it with a copy.
     */
    public SentenceAdapter(Activity activity, List<Sentence> sentenceList) {
        this.activity = activity;
        this.sentenceList = sentenceList;
    }

    @Override
    public SentenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_sentence, viewGroup, false);

        // Created lazily on first holder creation; since onCreateViewHolder always runs before any
        // bind, the bookmark click handlers find it set.
        if (sentenceRepository == null) {
            sentenceRepository = new SentenceRepository(activity);
        }

        return new SentenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SentenceViewHolder viewHolder, final int position) {
        final Sentence sentence = sentenceList.get(position);
        viewHolder.txtSentenceEn.setText(sentence.getSentenceEnglish());
        viewHolder.txtSentenceOther.setText(sentence.getSentenceOther());

        viewHolder.imgSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playLocalAudio(sentence.getAudio());
            }
        });

        viewHolder.imgSpeakSlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity before streaming; offline it only shows a long toast and
                // never creates a player.
                if(isNetworkAvailable()) {
                    playRemoteAudio(sentence.getAudio());
                }
                else {
                    Toast.makeText(activity, activity.getString(R.string.network_not_available), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Runs on every bind so a recycled row gets the bookmark icon and handler for its current
        // sentence.
        showBookmarkButton(viewHolder, position);
    }

    private void showBookmarkButton(final SentenceViewHolder viewHolder, final int position) {
        final Sentence sentence = sentenceList.get(position);

        setBookmarkBackground(viewHolder, sentence.isFavourite());

        // Every step reads isFavourite before the flag is flipped, so all three steps use the same
        // new value: a sentence with favourite false is saved as true, drawn as selected, then set
        // to true.
        viewHolder.imgBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Make change in database
                sentenceRepository.updateBookmark(sentence.getId(), sentence.getLocaleId(), !sentence.isFavourite());

                // Make change in ListView
                setBookmarkBackground(viewHolder, !sentence.isFavourite());
                // Flipped last because the two calls above read the old value.
                sentenceList.get(position).setFavourite(!sentence.isFavourite());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBookmarkBackground(final SentenceViewHolder viewHolder, final boolean hasBookmark) {
        // Below Jelly Bean only setBackgroundDrawable exists, so the branch picks the setter by
        // runtime SDK level; both branches draw the same drawable for a given state.
        int sdk = Build.VERSION.SDK_INT;
        if (hasBookmark) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.imgBookmark.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bookmark_selected));
            }
            else {
                viewHolder.imgBookmark.setBackground(activity.getResources().getDrawable(R.drawable.bookmark_selected));
            }
        }
        else {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.imgBookmark.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bookmark_not_selected));
            }
            else {
                viewHolder.imgBookmark.setBackground(activity.getResources().getDrawable(R.drawable.bookmark_not_selected));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Follows whichever list is current, the constructor's or the latest setFilter copy.
        return sentenceList.size();
    }

    /**
     * Its fields are filled by the ViewBinder when the constructor calls ButterKnife.bind.
     */
    public class SentenceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sentence_en)
        TextView txtSentenceEn;

        @Bind(R.id.sentence_other)
        TextView txtSentenceOther;

        @Bind(R.id.img_bookmark)
        ImageView imgBookmark;

        @Bind(R.id.img_speak_slow)
        ImageView imgSpeakSlow;

        @Bind(R.id.img_speak)
        ImageView imgSpeak;

        public SentenceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Copying into a new ArrayList keeps later changes to the caller's list out of the adapter;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setFilter(List<Sentence> sentenceList) {
        this.sentenceList = new ArrayList<>();
        this.sentenceList.addAll(sentenceList);
        notifyDataSetChanged();
    }

    /**
     * True only when an active network exists and reports connected; no active network gives null
     * and so false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Play audio file from local
     */
    private void playLocalAudio(String fileName) {
        try {
            // Looks the name up under the assets folder audios.
            AssetFileDescriptor descriptor = activity.getAssets().openFd("audios/" + fileName);
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The player holds its own access to the data once setDataSource returns, so the
            // descriptor can be closed before playback.
            descriptor.close();
            mediaPlayer.setOnCompletionListener(releaseOnCompletion);
            // Blocks until ready, then plays at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only logged and the tap does nothing
            // visible.
            e.printStackTrace();
        }
    }

    /**
     * Play audio file from remote
     */
    private void playRemoteAudio(String fileName) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The remote file shares the sentence's audio file name, appended to a fixed base path
            // for slow recordings.
            String audioPath = "http://www.englishspeak.com/instantspeak/English/phrases/slow/" + fileName;
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnCompletionListener(releaseOnCompletion);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // Returns at once; the prepared listener starts playback when enough data has arrived,
            // and failures after this point do not reach the catch block.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
