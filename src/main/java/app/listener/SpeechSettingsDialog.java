/*
 * Shows a bottom-anchored settings sheet for a speech voice and its background music, and keeps
 * the chosen values in public fields. createView inflates the layout and binds each required view
 * into a PlaybackViews holder, throwing with the ID of the first view it cannot find. initView
 * loads the saved speaker from preferences and the setting_params JSON that onCreate copied from
 * the arguments. It then pushes those values onto seek bars, labels and check boxes, and shows,
 * hides, enables or greys rows by the speaker's flags and by whether background music exists.
 * initListener writes slider moves back into the fields, and loadData styles the dialog window.
 * Every view access goes through presenter, so createView must have succeeded before initView,
 * initListener or loadData run.
 */
package app.listener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.lordemex.pyzs.R;
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.SettingParamsResponse;
import com.lordemex.pyzs.bean.SpeakerBean;

import app.base.BaseActivityDialogFragment;
import app.binding.PlaybackViews;
import app.util.PrefsUtils;
import common.util.ResourceUtils;

/**
 * Dialog fragment whose state sits in public fields that initView and the slider listeners both
 * update; createView assigns the PlaybackViews holder to presenter, and the later methods reach
 * every view through it.
 */
public class SpeechSettingsDialog extends BaseActivityDialogFragment<PlaybackViews> {
    public SettingParamsResponse settingParams; // 解析后的设置参数
    public String speakerJson; // 已选主播的 JSON 字符串
    /**
     * Parsed from speakerJson in initView and stays null when no speaker is saved; the values of
     * getIsemotion and getIspitch are copied from it into emotionEnabled and pitchEnabled.
     */
    public SpeakerBean speakerBean;

    // 语音参数设置
    public boolean hasBgMusic = false;
    /**
     * Used directly as the emotion seek bar progress and label, with no offset or scaling. The
     * initializer value stands when no setting_params JSON arrived, but it is then never written
     * to the seek bar.
     */
    public int speakerEmotionEffectiveness = 50; // 主播情绪
    /**
     * Signed value. The speed seek bar stores it shifted by 100, so a speed of -20 shows as
     * progress 80, and progress 130 reads back as 30.
     */
    public int speakerSpeed = 0; // 主播语速
    /**
     * Uses the same +100 shift as speakerSpeed, applied to the pitch seek bar, so progress 100
     * means pitch 0.
     */
    public int speakerPitch = 0; // 主播音调
    /**
     * Stored as tenths of seek bar steps: progress 7 becomes 0.7, and the 1.0 default maps back to
     * progress 10.
     */
    public double speakerVolume = 1.0; // 主播音量
    /**
     * Uses the same divide-by-ten mapping as speakerVolume, so the 0.6 default corresponds to
     * background volume progress 6.
     */
    public double backgroundMusicVolume = 0.6; // 背景音乐音量
    /**
     * Shown both as a bare number in tvSpeakerDelay and inside the sentence in tvSpeakerDelayDesc.
     */
    public int speakerChargingTime = 5; // 背景音乐开始后主播延迟播放的时长（秒）
    /**
     * Shown both as a bare number in tvBgDelay and inside the sentence in tvBgDelayDesc.
     */
    public int backgroundMusicChargingTime = 5; // 文本结束后背景音乐延迟停止的时长（秒）
    /**
     * Mirrors cbBgDiminution. initView sets the box from this value only when setting_params is
     * present.
     */
    public boolean bgMusicDiminution = false; // 背景音乐是否减弱
    /**
     * Mirrors cbBgLoop. It is copied onto the box only when setting_params is present.
     */
    public boolean bgMusicLoop = false; // 背景音乐是否循环
    /**
     * Only the exact string "1" shows the emotion rows. Any other value copied from the speaker
     * JSON hides them, and so does the initializer when no speaker is saved.
     */
    public String emotionEnabled = "0"; // 情绪是否可用 (1: 可用)
    /**
     * Only the exact string "1" shows the pitch row; the initializer keeps it hidden when no
     * speaker is saved.
     */
    public String pitchEnabled = "0";   // 音调是否可用 (1: 可用)
    /**
     * Read from the emotion_code preference in initView, and only when a speaker is saved.
     */
    public String emotionCode = "";
    /**
     * Replaced by the stored emotion_title in initView once a speaker is saved. tvEmotionTitle is
     * updated only when that stored title is non-empty.
     */
    public String emotionName = "通用";
    /**
     * Filled in onCreate from the setting_params argument. When it is empty, initView leaves
     * sliders, labels and check boxes in their layout state.
     */
    public String settingParamsJson; // 用于接收传递过来的 JSON 字符串
    /**
     * Set only through setOnMoreSettingClickListener.
     */
    public SpeechSettingsDialog.OnMoreSettingClickListener moreSettingClickListener;

    /**
     * Callback type accepted by setOnMoreSettingClickListener and kept in
     * moreSettingClickListener.
     */
    public interface OnMoreSettingClickListener {

    }

    /**
     * Inflates the layout and looks up each required view in a fixed order. The first lookup that
     * returns null stops the chain: its ID is recorded and the method throws instead of returning.
     * On success every view is passed to the PlaybackViews constructor, that holder becomes
     * presenter, and its root is returned as the fragment's view.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated root comes back unattached, while container still
        // supplies its layout parameters. The fragment machinery adds the view to its parent
        // later.
        View rootView = inflater.inflate(R.layout.dialog_speech_settings, container, false);
        // One local per bound view. Each is assigned only on the path where every earlier lookup
        // succeeded, which is why they are all declared up front rather than at their lookup.
        CheckBox cbBgDiminution;
        CheckBox cbBgLoop;
        ConstraintLayout clBgDelay;
        ConstraintLayout clBgVolume;
        ConstraintLayout clEmotion;
        ConstraintLayout clEmotionLevel;
        ConstraintLayout clPitch;
        ConstraintLayout clSpeakerDelay;
        ConstraintLayout clSpeed;
        ConstraintLayout clVolume;
        ConstraintLayout clBgOptions;
        ImageView ivBgDelayDecrease;
        ImageView ivBgDelayIncrease;
        ImageView ivClose;
        ImageView ivSpeakerDelayDecrease;
        ImageView ivSpeakerDelayIncrease;
        LinearLayout emotionSelector;
        SeekBar seekBarBgVolume;
        SeekBar seekBarEmotion;
        SeekBar seekBarPitch;
        SeekBar seekBarSpeed;
        SeekBar seekBarVolume;
        TextView tvBgDelay;
        TextView tvBgDelayDesc;
        TextView tvBgDelayLabel;
        TextView tvBgDelayTitle;
        TextView tvBgVolume;
        TextView tvBgVolumeLabel;
        TextView tvBgVolumeTitle;
        TextView tvConfirm;
        TextView tvCountdown;
        TextView tvEmotion;
        TextView tvEmotionTitle;
        TextView tvPitch;
        TextView tvSpeakerDelay;
        TextView tvSpeakerDelayDesc;
        TextView tvSpeakerDelayTitle;
        TextView tvSpeed;
        TextView tvVolume;
        TextView tvSpeedTitle;
        TextView tvPitchTitle;
        TextView tvVolumeTitle;
        TextView tvEmotionLevelTitle;
        TextView tvEmotionLabel;
        TextView tvDialogTitle;
        View viewTop;
        View viewMiddle;
        View viewBottom;
        // 依次查找布局中必需的控件，缺少任意一个时记录其 ID 并抛出异常
        int missingId;
        // This is the first lookup. The nesting order decides which ID is reported when several
        // views are missing. For example, if both ss_cb_bg_loop and ss_view_bottom are absent,
        // only ss_cb_bg_loop is named.
        cbBgDiminution = rootView.findViewById(R.id.ss_cb_bg_diminution);
        if (cbBgDiminution != null) {
            cbBgLoop = rootView.findViewById(R.id.ss_cb_bg_loop);
            if (cbBgLoop != null) {
                clBgDelay = rootView.findViewById(R.id.ss_cl_bg_delay);
                if (clBgDelay != null) {
                    clBgVolume = rootView.findViewById(R.id.ss_cl_bg_volume);
                    if (clBgVolume != null) {
                        clEmotion = rootView.findViewById(R.id.ss_cl_emotion);
                        if (clEmotion != null) {
                            clEmotionLevel = rootView.findViewById(R.id.ss_cl_emotion_level);
                            if (clEmotionLevel != null) {
                                clPitch = rootView.findViewById(R.id.ss_cl_pitch);
                                if (clPitch != null) {
                                    clSpeakerDelay = rootView.findViewById(R.id.ss_cl_speaker_delay);
                                    if (clSpeakerDelay != null) {
                                        clSpeed = rootView.findViewById(R.id.ss_cl_speed);
                                        if (clSpeed != null) {
                                            clVolume = rootView.findViewById(R.id.ss_cl_volume);
                                            if (clVolume != null) {
                                                clBgOptions = rootView.findViewById(R.id.ss_cl_bg_options);
                                                if (clBgOptions != null) {
                                                    ivBgDelayDecrease = rootView.findViewById(R.id.ss_iv_bg_delay_decrease);
                                                    if (ivBgDelayDecrease != null) {
                                                        ivBgDelayIncrease = rootView.findViewById(R.id.ss_iv_bg_delay_increase);
                                                        if (ivBgDelayIncrease != null) {
                                                            ivClose = rootView.findViewById(R.id.ss_iv_close);
                                                            if (ivClose != null) {
                                                                ivSpeakerDelayDecrease = rootView.findViewById(R.id.ss_iv_speaker_delay_decrease);
                                                                if (ivSpeakerDelayDecrease != null) {
                                                                    ivSpeakerDelayIncrease = rootView.findViewById(R.id.ss_iv_speaker_delay_increase);
                                                                    if (ivSpeakerDelayIncrease != null) {
                                                                        // findViewById infers its type from this assignment,
                                                                        // so the view under ss_emotion_selector must be a
                                                                        // LinearLayout, or a ClassCastException is thrown
                                                                        // here instead of the missing-view exception.
                                                                        emotionSelector = rootView.findViewById(R.id.ss_emotion_selector);
                                                                        if (emotionSelector != null) {
                                                                            seekBarBgVolume = rootView.findViewById(R.id.ss_seek_bar_bg_volume);
                                                                            if (seekBarBgVolume != null) {
                                                                                seekBarEmotion = rootView.findViewById(R.id.ss_seek_bar_emotion);
                                                                                if (seekBarEmotion != null) {
                                                                                    seekBarPitch = rootView.findViewById(R.id.ss_seek_bar_pitch);
                                                                                    if (seekBarPitch != null) {
                                                                                        seekBarSpeed = rootView.findViewById(R.id.ss_seek_bar_speed);
                                                                                        if (seekBarSpeed != null) {
                                                                                            seekBarVolume = rootView.findViewById(R.id.ss_seek_bar_volume);
                                                                                            if (seekBarVolume != null) {
                                                                                                tvBgDelay = rootView.findViewById(R.id.ss_tv_bg_delay);
                                                                                                if (tvBgDelay != null) {
                                                                                                    tvBgDelayDesc = rootView.findViewById(R.id.ss_tv_bg_delay_desc);
                                                                                                    if (tvBgDelayDesc != null) {
                                                                                                        tvBgDelayLabel = rootView.findViewById(R.id.ss_tv_bg_delay_label);
                                                                                                        if (tvBgDelayLabel != null) {
                                                                                                            tvBgDelayTitle = rootView.findViewById(R.id.ss_tv_bg_delay_title);
                                                                                                            if (tvBgDelayTitle != null) {
                                                                                                                tvBgVolume = rootView.findViewById(R.id.ss_tv_bg_volume);
                                                                                                                if (tvBgVolume != null) {
                                                                                                                    tvBgVolumeLabel = rootView.findViewById(R.id.ss_tv_bg_volume_label);
                                                                                                                    if (tvBgVolumeLabel != null) {
                                                                                                                        tvBgVolumeTitle = rootView.findViewById(R.id.ss_tv_bg_volume_title);
                                                                                                                        if (tvBgVolumeTitle != null) {
                                                                                                                            tvConfirm = rootView.findViewById(R.id.ss_tv_confirm);
                                                                                                                            if (tvConfirm != null) {
                                                                                                                                tvCountdown = rootView.findViewById(R.id.ss_tv_countdown);
                                                                                                                                if (tvCountdown != null) {
                                                                                                                                    tvEmotion = rootView.findViewById(R.id.ss_tv_emotion);
                                                                                                                                    if (tvEmotion != null) {
                                                                                                                                        tvEmotionTitle = rootView.findViewById(R.id.ss_tv_emotion_title);
                                                                                                                                        if (tvEmotionTitle != null) {
                                                                                                                                            tvPitch = rootView.findViewById(R.id.ss_tv_pitch);
                                                                                                                                            if (tvPitch != null) {
                                                                                                                                                tvSpeakerDelay = rootView.findViewById(R.id.ss_tv_speaker_delay);
                                                                                                                                                if (tvSpeakerDelay != null) {
                                                                                                                                                    tvSpeakerDelayDesc = rootView.findViewById(R.id.ss_tv_speaker_delay_desc);
                                                                                                                                                    if (tvSpeakerDelayDesc != null) {
                                                                                                                                                        tvSpeakerDelayTitle = rootView.findViewById(R.id.ss_tv_speaker_delay_title);
                                                                                                                                                        if (tvSpeakerDelayTitle != null) {
                                                                                                                                                            tvSpeed = rootView.findViewById(R.id.ss_tv_speed);
                                                                                                                                                            if (tvSpeed != null) {
                                                                                                                                                                tvVolume = rootView.findViewById(R.id.ss_tv_volume);
                                                                                                                                                                if (tvVolume != null) {
                                                                                                                                                                    tvSpeedTitle = rootView.findViewById(R.id.ss_tv_speed_title);
                                                                                                                                                                    if (tvSpeedTitle != null) {
                                                                                                                                                                        tvPitchTitle = rootView.findViewById(R.id.ss_tv_pitch_title);
                                                                                                                                                                        if (tvPitchTitle != null) {
                                                                                                                                                                            tvVolumeTitle = rootView.findViewById(R.id.ss_tv_volume_title);
                                                                                                                                                                            if (tvVolumeTitle != null) {
                                                                                                                                                                                tvEmotionLevelTitle = rootView.findViewById(R.id.ss_tv_emotion_level_title);
                                                                                                                                                                                if (tvEmotionLevelTitle != null) {
                                                                                                                                                                                    tvEmotionLabel = rootView.findViewById(R.id.ss_tv_emotion_label);
                                                                                                                                                                                    if (tvEmotionLabel != null) {
                                                                                                                                                                                        // Unlike its neighbours, this lookup uses the
                                                                                                                                                                                        // tv_bind_subtitle ID, so the layout must define the
                                                                                                                                                                                        // dialog title under exactly that name.
                                                                                                                                                                                        tvDialogTitle = rootView.findViewById(R.id.tv_bind_subtitle);
                                                                                                                                                                                        if (tvDialogTitle != null) {
                                                                                                                                                                                            viewTop = rootView.findViewById(R.id.ss_view_top);
                                                                                                                                                                                            if (viewTop != null) {
                                                                                                                                                                                                viewMiddle = rootView.findViewById(R.id.ss_view_middle);
                                                                                                                                                                                                if (viewMiddle != null) {
                                                                                                                                                                                                    viewBottom = rootView.findViewById(R.id.ss_view_bottom);
                                                                                                                                                                                                    if (viewBottom != null) {
                                                                                                                                                                                                        // The cast requires the layout root to be a
                                                                                                                                                                                                        // FrameLayout; any other root type throws
                                                                                                                                                                                                        // ClassCastException here, after all lookups have
                                                                                                                                                                                                        // passed. Argument order must match the
                                                                                                                                                                                                        // PlaybackViews constructor exactly: many neighbours
                                                                                                                                                                                                        // share a type, so a swap would still compile.
                                                                                                                                                                                                        this.presenter = new PlaybackViews((FrameLayout) rootView, cbBgDiminution, cbBgLoop, clBgDelay, clBgVolume, clEmotion, clEmotionLevel, clPitch, clSpeakerDelay, clSpeed, clVolume, clBgOptions, ivBgDelayDecrease, ivBgDelayIncrease, ivClose, ivSpeakerDelayDecrease, ivSpeakerDelayIncrease, emotionSelector, seekBarBgVolume, seekBarEmotion, seekBarPitch, seekBarSpeed, seekBarVolume, tvBgDelay, tvBgDelayDesc, tvBgDelayLabel, tvBgDelayTitle, tvBgVolume, tvBgVolumeLabel, tvBgVolumeTitle, tvConfirm, tvCountdown, tvEmotion, tvEmotionTitle, tvPitch, tvSpeakerDelay, tvSpeakerDelayDesc, tvSpeakerDelayTitle, tvSpeed, tvVolume, tvSpeedTitle, tvPitchTitle, tvVolumeTitle, tvEmotionLevelTitle, tvEmotionLabel, tvDialogTitle, viewTop, viewMiddle, viewBottom);
                                                                                                                                                                                                        return this.presenter.root;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Each else branch names the view whose lookup just
                                                                                                                                                                                                        // failed. The deeper locals stay unassigned, which
                                                                                                                                                                                                        // compiles because they are never read on this path.
                                                                                                                                                                                                        missingId = R.id.ss_view_bottom;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    missingId = R.id.ss_view_middle;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                missingId = R.id.ss_view_top;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            missingId = R.id.tv_bind_subtitle;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        missingId = R.id.ss_tv_emotion_label;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    missingId = R.id.ss_tv_emotion_level_title;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                missingId = R.id.ss_tv_volume_title;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            missingId = R.id.ss_tv_pitch_title;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        missingId = R.id.ss_tv_speed_title;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    missingId = R.id.ss_tv_volume;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                missingId = R.id.ss_tv_speed;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            missingId = R.id.ss_tv_speaker_delay_title;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        missingId = R.id.ss_tv_speaker_delay_desc;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    missingId = R.id.ss_tv_speaker_delay;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = R.id.ss_tv_pitch;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = R.id.ss_tv_emotion_title;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = R.id.ss_tv_emotion;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = R.id.ss_tv_countdown;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = R.id.ss_tv_confirm;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = R.id.ss_tv_bg_volume_title;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = R.id.ss_tv_bg_volume_label;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = R.id.ss_tv_bg_volume;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = R.id.ss_tv_bg_delay_title;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.ss_tv_bg_delay_label;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.ss_tv_bg_delay_desc;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.ss_tv_bg_delay;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.ss_seek_bar_volume;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.ss_seek_bar_speed;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.ss_seek_bar_pitch;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.ss_seek_bar_emotion;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.ss_seek_bar_bg_volume;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.ss_emotion_selector;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.ss_iv_speaker_delay_increase;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.ss_iv_speaker_delay_decrease;
                                                                }
                                                            } else {
                                                                missingId = R.id.ss_iv_close;
                                                            }
                                                        } else {
                                                            missingId = R.id.ss_iv_bg_delay_increase;
                                                        }
                                                    } else {
                                                        missingId = R.id.ss_iv_bg_delay_decrease;
                                                    }
                                                } else {
                                                    missingId = R.id.ss_cl_bg_options;
                                                }
                                            } else {
                                                missingId = R.id.ss_cl_volume;
                                            }
                                        } else {
                                            missingId = R.id.ss_cl_speed;
                                        }
                                    } else {
                                        missingId = R.id.ss_cl_speaker_delay;
                                    }
                                } else {
                                    missingId = R.id.ss_cl_pitch;
                                }
                            } else {
                                missingId = R.id.ss_cl_emotion_level;
                            }
                        } else {
                            missingId = R.id.ss_cl_emotion;
                        }
                    } else {
                        missingId = R.id.ss_cl_bg_volume;
                    }
                } else {
                    missingId = R.id.ss_cl_bg_delay;
                }
            } else {
                missingId = R.id.ss_cb_bg_loop;
            }
        } else {
            // Reached when the very first lookup fails, before any other view is searched for.
            missingId = R.id.ss_cb_bg_diminution;
        }

        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // exception message names the view rather than showing an integer.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // The chain falls through to here only when some lookup returned null. Reaching this point
        // always ends createView with an exception, and presenter is not assigned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Left empty; the values this dialog needs are read in onCreate and initView.
     */
    @Override
    public void initData() {
    }

    /**
     * Wires handlers onto the views held in presenter, so createView must have succeeded first.
     * The five seek bar listeners convert progress into field values and update the paired label.
     * The check and click handlers are separate classes, each built with this dialog instance.
     */
    @Override
    public void initListener() {
        // Emotion uses the raw progress as its value, so the field and the label always hold the
        // same number.
        this.presenter.seekBarEmotion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Guarding on fromUser skips callbacks caused by initView's setProgress calls, so
                // programmatic updates never rewrite the fields. initView sets those fields and
                // labels itself.
                if (fromUser) {
                    SpeechSettingsDialog.this.speakerEmotionEffectiveness = progress;
                    SpeechSettingsDialog.this.presenter.tvEmotion.setText(String.valueOf(progress));
                }
            }

            // Only the progress value matters for these sliders; the start and end of a drag need
            // no handling.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Speed progress is offset by 100 so the stored value can be negative while the seek bar
        // stays non-negative.
        this.presenter.seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Example: progress 70 gives speed -30, which is both stored and shown.
                    // initView applies the reverse shift when loading.
                    int speed = progress - 100;
                    SpeechSettingsDialog.this.speakerSpeed = speed;
                    SpeechSettingsDialog.this.presenter.tvSpeed.setText(String.valueOf(speed));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Pitch uses the same offset as speed, writing speakerPitch and tvPitch.
        this.presenter.seekBarPitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 100 yields pitch 0, and progress 150 yields 50.
                    int pitch = progress - 100;
                    SpeechSettingsDialog.this.speakerPitch = pitch;
                    SpeechSettingsDialog.this.presenter.tvPitch.setText(String.valueOf(pitch));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Speaker volume is scaled by ten between the slider and the field.
        this.presenter.seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 7 gives 0.7. The cast to double comes before the division, so steps
                    // below ten keep their fraction instead of truncating to zero in integer
                    // division.
                    double volume = (double) progress / 10.0D;
                    SpeechSettingsDialog.this.speakerVolume = volume;
                    // The label shows the raw progress, not the double: at progress 7 the field is
                    // 0.7 while the text reads 7.
                    SpeechSettingsDialog.this.presenter.tvVolume.setText(String.valueOf(progress));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Background volume uses the same mapping as speaker volume, but writes
        // backgroundMusicVolume and tvBgVolume.
        this.presenter.seekBarBgVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress 6 gives 0.6, the field's initial value.
                    double volume = (double) progress / 10.0D;
                    SpeechSettingsDialog.this.backgroundMusicVolume = volume;
                    SpeechSettingsDialog.this.presenter.tvBgVolume.setText(String.valueOf(progress));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The check and click handlers below each receive this dialog instance at construction;
        // their behaviour lives in their own classes.
        this.presenter.cbBgDiminution.setOnCheckedChangeListener(new DiminutionCheckListener(this));
        this.presenter.cbBgLoop.setOnCheckedChangeListener(new LoopCheckListener(this));
        this.presenter.tvCountdown.setOnClickListener(new CountdownClickListener(this));
        this.presenter.emotionSelector.setOnClickListener(new EmotionClickListener(this));
        // initView enables these two delay buttons only when hasBgMusic is true. A disabled view
        // receives no clicks, so their handlers see input only when background music exists.
        this.presenter.ivSpeakerDelayDecrease.setOnClickListener(new CountdownDecreaseClickListener(this));
        this.presenter.ivSpeakerDelayIncrease.setOnClickListener(new CountdownIncreaseClickListener(this));
        this.presenter.ivBgDelayDecrease.setOnClickListener(new OnPitchDecreaseClickListener(this));
        this.presenter.ivBgDelayIncrease.setOnClickListener(new CountdownClickListener(this));
        // The confirm handler gets this dialog as well, so it has access to all the public setting
        // fields at the moment of the click.
        this.presenter.tvConfirm.setOnClickListener(new EmotionDialogConfirmClickListener(this));
    }

    /**
     * Runs in three stages whose order matters. First the saved speaker sets the emotion and pitch
     * flags; next setting_params fills the values and widgets. Only then are visibility and
     * enabled states applied, because they read the flags and hasBgMusic set by the first two
     * stages.
     */
    @Override
    public void initView() {
        // An empty default means no speaker is saved. That skips the whole speaker stage and
        // leaves both flags at "0".
        String selectedSpeaker = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "selected_speaker", "");
        this.speakerJson = selectedSpeaker;
        if (!TextUtils.isEmpty(selectedSpeaker)) {
            Gson gson = new Gson();
            // Gson maps the stored JSON onto SpeakerBean by field name; a malformed string makes
            // fromJson throw a JsonSyntaxException.
            SpeakerBean bean = gson.fromJson(this.speakerJson, SpeakerBean.class);
            this.speakerBean = bean;
            this.speakerBean.getSpeed();
            // The flags are copied as strings and compared with "1" further down, not parsed as
            // numbers.
            this.emotionEnabled = this.speakerBean.getIsemotion();
            this.pitchEnabled = this.speakerBean.getIspitch();
            Context context = BaseApplication.appContext;
            // emotion_code and emotion_title come from separate preferences, not from the speaker
            // JSON, and are read only when a speaker exists.
            this.emotionCode = PrefsUtils.getStringOrNull(context, "emotion_code");
            String emotionTitle = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_title");
            this.emotionName = emotionTitle;
            // An empty or missing title keeps whatever tvEmotionTitle already shows, even though
            // emotionName itself still takes the stored value.
            if (!TextUtils.isEmpty(emotionTitle)) {
                this.presenter.tvEmotionTitle.setText(this.emotionName);
            }
        }

        // Without setting_params every value field keeps its initializer, and none of the seek
        // bars, labels or check boxes below are touched. hasBgMusic stays false, so the background
        // and delay controls end up disabled.
        if (!TextUtils.isEmpty(this.settingParamsJson)) {
            Gson gson = new Gson();
            SettingParamsResponse params = gson.fromJson(this.settingParamsJson, SettingParamsResponse.class);
            this.settingParams = params;
            // Within this method hasBgMusic is assigned only here, and it alone decides the
            // enabled state of every background and delay control later on.
            this.hasBgMusic = params.isHasBgMusic();
            this.speakerEmotionEffectiveness = this.settingParams.getSpeakerEmotion();
            this.speakerSpeed = this.settingParams.getSpeakerSpeed();
            this.speakerPitch = this.settingParams.getSpeakerPitch();
            this.speakerVolume = this.settingParams.getSpeakerVolume();
            this.backgroundMusicVolume = this.settingParams.getBgVolume();
            this.speakerChargingTime = this.settingParams.getSpeakerDelayTime();
            this.backgroundMusicChargingTime = this.settingParams.getBgDelayTime();
            this.bgMusicDiminution = this.settingParams.isDiminution();
            this.bgMusicLoop = this.settingParams.isLoop();
            // Reverses the listener offsets: speed -20 becomes progress 80, and pitch 0 becomes
            // progress 100.
            int speedProgress = this.speakerSpeed + 100;
            int pitchProgress = this.speakerPitch + 100;
            // Scaling by ten and casting truncates toward zero, so a volume of 0.65 lands on
            // progress 6, and the default 1.0 on progress 10.
            int volumeProgress = (int) (this.speakerVolume * 10.0D);
            int bgVolumeProgress = (int) (this.backgroundMusicVolume * 10.0D);
            // These setProgress calls report fromUser false, so the listeners do not write back.
            // The seek bar clamps progress to its own range, while the field keeps the unclamped
            // value.
            this.presenter.seekBarEmotion.setProgress(this.speakerEmotionEffectiveness);
            this.presenter.seekBarSpeed.setProgress(speedProgress);
            this.presenter.seekBarPitch.setProgress(pitchProgress);
            this.presenter.seekBarVolume.setProgress(volumeProgress);
            this.presenter.seekBarBgVolume.setProgress(bgVolumeProgress);
            // The labels are written directly here because the fromUser guard stops the listeners
            // from doing it during the setProgress calls above.
            this.presenter.tvEmotion.setText(String.valueOf(this.speakerEmotionEffectiveness));
            this.presenter.tvSpeed.setText(String.valueOf(this.speakerSpeed));
            this.presenter.tvPitch.setText(String.valueOf(this.speakerPitch));
            // Volume labels show the integer progress, matching what the listeners show after a
            // drag.
            this.presenter.tvVolume.setText(String.valueOf(volumeProgress));
            this.presenter.tvBgVolume.setText(String.valueOf(bgVolumeProgress));
            this.presenter.tvSpeakerDelay.setText(String.valueOf(this.speakerChargingTime));
            this.presenter.tvBgDelay.setText(String.valueOf(this.backgroundMusicChargingTime));
            // With speakerChargingTime at 5, this reads 背景音乐播放，5秒后主播开始播放.
            this.presenter.tvSpeakerDelayDesc.setText(ResourceUtils.newBuilder("背景音乐播放，").append(this.speakerChargingTime).append("秒后主播开始播放").toString());
            // Same pattern for the end delay: a value of 8 yields 文本播放结束，8秒后背景音乐停止.
            this.presenter.tvBgDelayDesc.setText(ResourceUtils.newBuilder("文本播放结束，").append(this.backgroundMusicChargingTime).append("秒后背景音乐停止").toString());
            // setChecked fires any check listener already attached. If initListener ran before
            // this, the diminution and loop handlers also see these programmatic changes.
            this.presenter.cbBgDiminution.setChecked(this.bgMusicDiminution);
            this.presenter.cbBgLoop.setChecked(this.bgMusicLoop);
        }

        // Both emotion rows depend on this one flag, so they are always shown or hidden together.
        String emotionFlag = this.emotionEnabled;
        // Written as a literal-first equals so that a null flag counts as disabled instead of
        // throwing.
        if ("1".equals(emotionFlag)) {
            this.presenter.clEmotionLevel.setVisibility(View.VISIBLE);
            this.presenter.clEmotion.setVisibility(View.VISIBLE);
        } else {
            this.presenter.clEmotionLevel.setVisibility(View.GONE);
            this.presenter.clEmotion.setVisibility(View.GONE);
        }

        // Pitch visibility depends only on the speaker's pitch flag. A pitch value from
        // setting_params is still applied to the seek bar even when the row is hidden.
        String pitchFlag = this.pitchEnabled;
        if ("1".equals(pitchFlag)) {
            this.presenter.clPitch.setVisibility(View.VISIBLE);
        } else {
            this.presenter.clPitch.setVisibility(View.GONE);
        }

        // 背景音乐相关控件仅在有背景音乐时可用
        boolean bgMusicEnabled = this.hasBgMusic;
        SeekBar bgVolumeSeekBar = this.presenter.seekBarBgVolume;
        // The bounds of the current progress drawable are captured before the swap and reapplied
        // in each branch, so the replacement occupies the same rectangle as the drawable it
        // replaces.
        Rect bounds = bgVolumeSeekBar.getProgressDrawable().getBounds();
        // The enabled branch uses the _on drawable, icon and color resources and enables the
        // controls; the other branch disables them and uses the _off set.
        if (bgMusicEnabled) {
            this.presenter.seekBarBgVolume.setEnabled(true);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.seek_bg_volume_on));
            this.presenter.seekBarBgVolume.getProgressDrawable().setBounds(bounds);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setThumb(this.getResources().getDrawable(R.mipmap.icon_seek_thumb));
            TextView bgVolumeTitle = this.presenter.tvBgVolumeTitle;
            // One text color is shared by the titles, values and labels, while the two description
            // sentences get the separate setting_desc_on color.
            int textColor = R.color.setting_text_on;
            ResourceUtils.applyTextColor(this, textColor, bgVolumeTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolume);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolumeLabel);
            TextView speakerDelayDesc = this.presenter.tvSpeakerDelayDesc;
            int descColor = R.color.setting_desc_on;
            ResourceUtils.applyTextColor(this, descColor, speakerDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelay);
            // Enabling a button and swapping its icon go together: the enabled flag decides
            // whether clicks arrive, and the image shows which state the button is in.
            this.presenter.ivSpeakerDelayDecrease.setEnabled(true);
            this.presenter.ivSpeakerDelayIncrease.setEnabled(true);
            this.presenter.ivSpeakerDelayDecrease.setImageResource(R.mipmap.icon_minus_on);
            this.presenter.ivSpeakerDelayIncrease.setImageResource(R.mipmap.icon_plus_on);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayTitle);
            ResourceUtils.applyTextColor(this, descColor, this.presenter.tvBgDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelay);
            this.presenter.ivBgDelayDecrease.setEnabled(true);
            this.presenter.ivBgDelayIncrease.setEnabled(true);
            this.presenter.ivBgDelayDecrease.setImageResource(R.mipmap.icon_minus_on);
            this.presenter.ivBgDelayIncrease.setImageResource(R.mipmap.icon_plus_on);
            // The check boxes are enabled and recolored through getColor on the resources, not
            // through applyTextColor like the text views.
            this.presenter.cbBgDiminution.setEnabled(true);
            CheckBox diminutionCheckBox = this.presenter.cbBgDiminution;
            int checkBoxColor = R.color.setting_check_on;
            diminutionCheckBox.setTextColor(this.getResources().getColor(checkBoxColor));
            this.presenter.cbBgLoop.setEnabled(true);
            this.presenter.cbBgLoop.setTextColor(this.getResources().getColor(checkBoxColor));
        } else {
            // With no background music, the background slider, both delay steppers and both check
            // boxes are disabled, so touches produce no input for their handlers.
            this.presenter.seekBarBgVolume.setEnabled(false);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.seek_bg_volume_off));
            // The off drawable also receives the bounds captured before the swap.
            this.presenter.seekBarBgVolume.getProgressDrawable().setBounds(bounds);
            TextView bgVolumeTitle = this.presenter.tvBgVolumeTitle;
            // In this branch every text view, the two descriptions included, uses
            // setting_text_off.
            int textColor = R.color.setting_text_off;
            ResourceUtils.applyTextColor(this, textColor, bgVolumeTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolume);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolumeLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelay);
            this.presenter.ivSpeakerDelayDecrease.setEnabled(false);
            this.presenter.ivSpeakerDelayIncrease.setEnabled(false);
            this.presenter.ivSpeakerDelayDecrease.setImageResource(R.mipmap.icon_minus_off);
            this.presenter.ivSpeakerDelayIncrease.setImageResource(R.mipmap.icon_plus_off);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelay);
            this.presenter.ivBgDelayDecrease.setEnabled(false);
            this.presenter.ivBgDelayIncrease.setEnabled(false);
            this.presenter.ivBgDelayDecrease.setImageResource(R.mipmap.icon_minus_off);
            this.presenter.ivBgDelayIncrease.setImageResource(R.mipmap.icon_plus_off);
            this.presenter.cbBgDiminution.setEnabled(false);
            CheckBox diminutionCheckBox = this.presenter.cbBgDiminution;
            int checkBoxColor = R.color.setting_check_off;
            diminutionCheckBox.setTextColor(this.getResources().getColor(checkBoxColor));
            this.presenter.cbBgLoop.setEnabled(false);
            this.presenter.cbBgLoop.setTextColor(this.getResources().getColor(checkBoxColor));
        }

    }

    /**
     * Copies the setting_params string out of the fragment arguments for initView to parse later,
     * so the arguments must be set before the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, settingParamsJson stays null, which initView's TextUtils.isEmpty
        // check treats the same as an empty string.
        if (this.getArguments() != null) {
            this.settingParamsJson = this.getArguments().getString("setting_params");
        }

    }

    /**
     * Stores the callback in moreSettingClickListener; a later call replaces the earlier one, and
     * null is accepted as is.
     */
    public void setOnMoreSettingClickListener(SpeechSettingsDialog.OnMoreSettingClickListener listener) {
        this.moreSettingClickListener = listener;
    }

    /**
     * Styles the dialog window: anchored to the bottom edge, full width, transparent background.
     * getDialog() must already return the dialog, so this has to run after the dialog exists.
     */
    @Override
    public void loadData() {
        // 对话框贴底显示、宽度铺满、背景透明
        Window window = this.getDialog().getWindow();
        // The window's own params object is changed and then set back; setAttributes is what makes
        // the window apply the new gravity and width.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Height is not touched, so it stays at whatever the window already uses.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // A transparent drawable replaces the default window background so that only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
