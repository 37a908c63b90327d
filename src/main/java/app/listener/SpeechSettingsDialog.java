package app.listener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lordemex.pyzs.base.BaseApplication;
import com.lordemex.pyzs.bean.SettingParamsResponse;
import com.lordemex.pyzs.bean.SpeakerBean;

import app.base.BaseActivityDialogFragment;
import app.binding.PlaybackViews;
import app.util.PrefsUtils;
import common.util.ResourceUtils;

/**
 * Bottom sheet for speech playback settings. Values come from the "setting_params" argument JSON
 * and the stored speaker, are shown on seek bars and labels, and are kept in the public fields
 * below as the user edits them.
 */
public class SpeechSettingsDialog extends BaseActivityDialogFragment<PlaybackViews> {
    public SettingParamsResponse settingParams; // 解析后的设置参数
    public String speakerJson; // 已选主播的 JSON 字符串
    public SpeakerBean speakerBean;

    // 语音参数设置
    public boolean hasBgMusic = false;
    /**
     * Holds the raw emotion seek bar progress; it is stored and shown without any offset.
     */
    public int speakerEmotionEffectiveness = 50; // 主播情绪
    /**
     * Holds the seek bar progress minus 100, so it is 0 when the bar is at progress 100.
     */
    public int speakerSpeed = 0; // 主播语速
    /**
     * Uses the same offset of 100 as speakerSpeed.
     */
    public int speakerPitch = 0; // 主播音调
    /**
     * Holds the seek bar progress divided by 10, so the default 1.0 matches progress 10.
     */
    public double speakerVolume = 1.0; // 主播音量
    /**
     * Uses the same scale of 10 as speakerVolume, so the default 0.6 matches progress 6.
     */
    public double backgroundMusicVolume = 0.6; // 背景音乐音量
    public int speakerChargingTime = 5; // 背景音乐开始后主播延迟播放的时长（秒）
    public int backgroundMusicChargingTime = 5; // 文本结束后背景音乐延迟停止的时长（秒）
    public boolean bgMusicDiminution = false; // 背景音乐是否减弱
    public boolean bgMusicLoop = false; // 背景音乐是否循环
    /**
     * Compared with "1" in initView; any other value, including null from the speaker JSON, hides
     * the emotion rows.
     */
    public String emotionEnabled = "0"; // 情绪是否可用 (1: 可用)
    public String pitchEnabled = "0";   // 音调是否可用 (1: 可用)
    public String emotionCode = "";
    public String emotionName = "通用";
    /**
     * Set in onCreate from the "setting_params" argument and stays null when no arguments were
     * passed; initView then keeps the field defaults.
     */
    public String settingParamsJson; // 用于接收传递过来的 JSON 字符串
    public SpeechSettingsDialog.OnMoreSettingClickListener moreSettingClickListener;

    public interface OnMoreSettingClickListener {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131427398, container, false);
        CheckBox checkBox1;
        CheckBox checkBox2;
        ConstraintLayout constraintLayout1;
        ConstraintLayout constraintLayout2;
        ConstraintLayout constraintLayout3;
        ConstraintLayout constraintLayout4;
        ConstraintLayout constraintLayout5;
        ConstraintLayout constraintLayout6;
        ConstraintLayout constraintLayout7;
        ConstraintLayout constraintLayout8;
        ConstraintLayout constraintLayout9;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        LinearLayout linearLayout;
        SeekBar seekBar1;
        SeekBar seekBar2;
        SeekBar seekBar3;
        SeekBar seekBar4;
        SeekBar seekBar5;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView textView10;
        TextView textView11;
        TextView textView12;
        TextView textView13;
        TextView textView14;
        TextView textView15;
        TextView textView16;
        TextView textView17;
        TextView textView18;
        TextView textView19;
        TextView textView20;
        TextView textView21;
        TextView textView22;
        TextView textView23;
        View view1;
        View view2;
        View view3;
        // 依次查找布局中必需的控件，缺少任意一个时记录其 ID 并抛出异常
        int missingId;
        checkBox1 = (CheckBox) rootView.findViewById(2131230873);
        if (checkBox1 != null) {
            checkBox2 = (CheckBox) rootView.findViewById(2131230874);
            if (checkBox2 != null) {
                constraintLayout1 = (ConstraintLayout) rootView.findViewById(2131230883);
                if (constraintLayout1 != null) {
                    constraintLayout2 = (ConstraintLayout) rootView.findViewById(2131230884);
                    if (constraintLayout2 != null) {
                        constraintLayout3 = (ConstraintLayout) rootView.findViewById(2131230886);
                        if (constraintLayout3 != null) {
                            constraintLayout4 = (ConstraintLayout) rootView.findViewById(2131230887);
                            if (constraintLayout4 != null) {
                                constraintLayout5 = (ConstraintLayout) rootView.findViewById(2131230888);
                                if (constraintLayout5 != null) {
                                    constraintLayout6 = (ConstraintLayout) rootView.findViewById(2131230889);
                                    if (constraintLayout6 != null) {
                                        constraintLayout7 = (ConstraintLayout) rootView.findViewById(2131230894);
                                        if (constraintLayout7 != null) {
                                            constraintLayout8 = (ConstraintLayout) rootView.findViewById(2131230895);
                                            if (constraintLayout8 != null) {
                                                constraintLayout9 = (ConstraintLayout) rootView.findViewById(2131230896);
                                                if (constraintLayout9 != null) {
                                                    imageView1 = (ImageView) rootView.findViewById(2131231012);
                                                    if (imageView1 != null) {
                                                        imageView2 = (ImageView) rootView.findViewById(2131231013);
                                                        if (imageView2 != null) {
                                                            imageView3 = (ImageView) rootView.findViewById(2131231017);
                                                            if (imageView3 != null) {
                                                                imageView4 = (ImageView) rootView.findViewById(2131231037);
                                                                if (imageView4 != null) {
                                                                    imageView5 = (ImageView) rootView.findViewById(2131231038);
                                                                    if (imageView5 != null) {
                                                                        linearLayout = (LinearLayout) rootView.findViewById(2131231089);
                                                                        if (linearLayout != null) {
                                                                            seekBar1 = (SeekBar) rootView.findViewById(2131231210);
                                                                            if (seekBar1 != null) {
                                                                                seekBar2 = (SeekBar) rootView.findViewById(2131231211);
                                                                                if (seekBar2 != null) {
                                                                                    seekBar3 = (SeekBar) rootView.findViewById(2131231212);
                                                                                    if (seekBar3 != null) {
                                                                                        seekBar4 = (SeekBar) rootView.findViewById(2131231214);
                                                                                        if (seekBar4 != null) {
                                                                                            seekBar5 = (SeekBar) rootView.findViewById(2131231215);
                                                                                            if (seekBar5 != null) {
                                                                                                textView1 = (TextView) rootView.findViewById(2131231328);
                                                                                                if (textView1 != null) {
                                                                                                    textView2 = (TextView) rootView.findViewById(2131231329);
                                                                                                    if (textView2 != null) {
                                                                                                        textView3 = (TextView) rootView.findViewById(2131231330);
                                                                                                        if (textView3 != null) {
                                                                                                            textView4 = (TextView) rootView.findViewById(2131231331);
                                                                                                            if (textView4 != null) {
                                                                                                                textView5 = (TextView) rootView.findViewById(2131231332);
                                                                                                                if (textView5 != null) {
                                                                                                                    textView6 = (TextView) rootView.findViewById(2131231333);
                                                                                                                    if (textView6 != null) {
                                                                                                                        textView7 = (TextView) rootView.findViewById(2131231341);
                                                                                                                        if (textView7 != null) {
                                                                                                                            textView8 = (TextView) rootView.findViewById(2131231343);
                                                                                                                            if (textView8 != null) {
                                                                                                                                textView9 = (TextView) rootView.findViewById(2131231345);
                                                                                                                                if (textView9 != null) {
                                                                                                                                    textView10 = (TextView) rootView.findViewById(2131231355);
                                                                                                                                    if (textView10 != null) {
                                                                                                                                        textView11 = (TextView) rootView.findViewById(2131231356);
                                                                                                                                        if (textView11 != null) {
                                                                                                                                            textView12 = (TextView) rootView.findViewById(2131231360);
                                                                                                                                            if (textView12 != null) {
                                                                                                                                                textView13 = (TextView) rootView.findViewById(2131231372);
                                                                                                                                                if (textView13 != null) {
                                                                                                                                                    textView14 = (TextView) rootView.findViewById(2131231394);
                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                        textView15 = (TextView) rootView.findViewById(2131231395);
                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                            textView16 = (TextView) rootView.findViewById(2131231396);
                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                textView17 = (TextView) rootView.findViewById(2131231397);
                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                    textView18 = (TextView) rootView.findViewById(2131231400);
                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                        textView19 = (TextView) rootView.findViewById(2131231401);
                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                            textView20 = (TextView) rootView.findViewById(2131231402);
                                                                                                                                                                            if (textView20 != null) {
                                                                                                                                                                                textView21 = (TextView) rootView.findViewById(2131231416);
                                                                                                                                                                                if (textView21 != null) {
                                                                                                                                                                                    textView22 = (TextView) rootView.findViewById(2131231417);
                                                                                                                                                                                    if (textView22 != null) {
                                                                                                                                                                                        textView23 = (TextView) rootView.findViewById(2131231418);
                                                                                                                                                                                        if (textView23 != null) {
                                                                                                                                                                                            view1 = rootView.findViewById(2131231443);
                                                                                                                                                                                            if (view1 != null) {
                                                                                                                                                                                                view2 = rootView.findViewById(2131231445);
                                                                                                                                                                                                if (view2 != null) {
                                                                                                                                                                                                    view3 = rootView.findViewById(2131231451);
                                                                                                                                                                                                    if (view3 != null) {
                                                                                                                                                                                                        // The layout's root must be a FrameLayout, or this
                                                                                                                                                                                                        // cast throws ClassCastException.
                                                                                                                                                                                                        this.presenter = new PlaybackViews((FrameLayout) rootView, checkBox1, checkBox2, constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout, seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, view1, view2, view3);
                                                                                                                                                                                                        return this.presenter.root;
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        missingId = 2131231451;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    missingId = 2131231445;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                missingId = 2131231443;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            missingId = 2131231418;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        missingId = 2131231417;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    missingId = 2131231416;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                missingId = 2131231402;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            missingId = 2131231401;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        missingId = 2131231400;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    missingId = 2131231397;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                missingId = 2131231396;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            missingId = 2131231395;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        missingId = 2131231394;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    missingId = 2131231372;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                missingId = 2131231360;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            missingId = 2131231356;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        missingId = 2131231355;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    missingId = 2131231345;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                missingId = 2131231343;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            missingId = 2131231341;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        missingId = 2131231333;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    missingId = 2131231332;
                                                                                                                }
                                                                                                            } else {
                                                                                                                missingId = 2131231331;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = 2131231330;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = 2131231329;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = 2131231328;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = 2131231215;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131231214;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131231212;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131231211;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131231210;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131231089;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131231038;
                                                                    }
                                                                } else {
                                                                    missingId = 2131231037;
                                                                }
                                                            } else {
                                                                missingId = 2131231017;
                                                            }
                                                        } else {
                                                            missingId = 2131231013;
                                                        }
                                                    } else {
                                                        missingId = 2131231012;
                                                    }
                                                } else {
                                                    missingId = 2131230896;
                                                }
                                            } else {
                                                missingId = 2131230895;
                                            }
                                        } else {
                                            missingId = 2131230894;
                                        }
                                    } else {
                                        missingId = 2131230889;
                                    }
                                } else {
                                    missingId = 2131230888;
                                }
                            } else {
                                missingId = 2131230887;
                            }
                        } else {
                            missingId = 2131230886;
                        }
                    } else {
                        missingId = 2131230884;
                    }
                } else {
                    missingId = 2131230883;
                }
            } else {
                missingId = 2131230874;
            }
        } else {
            missingId = 2131230873;
        }

        // Reached only when a lookup returned null. missingId is the first absent view in lookup
        // order, so the message names only that one even if more are missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        this.presenter.seekBarEmotion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the field. setProgress calls made in initView also reach
                // this listener with fromUser false, and they must not write back into the fields
                // or labels.
                if (fromUser) {
                    SpeechSettingsDialog.this.speakerEmotionEffectiveness = progress;
                    SpeechSettingsDialog.this.presenter.tvEmotion.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.presenter.seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Shifts the bar progress into a signed value, for example progress 130 gives
                    // speed 30 and progress 70 gives -30. This must stay the inverse of the +100
                    // in initView.
                    int speed = progress - 100;
                    SpeechSettingsDialog.this.speakerSpeed = speed;
                    // The label shows the signed speed, not the raw progress.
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
        this.presenter.seekBarPitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Uses the same offset of 100 as speed: progress 85 gives pitch -15.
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
        this.presenter.seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Scales the progress by 10, for example progress 7 gives volume 0.7. The
                    // label below shows the raw progress (7), not the volume.
                    double volume = (double) progress / 10.0D;
                    SpeechSettingsDialog.this.speakerVolume = volume;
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
        this.presenter.seekBarBgVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Uses the same scale as the speaker volume: progress 3 gives background
                    // volume 0.3.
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
        this.presenter.cbBgDiminution.setOnCheckedChangeListener(new DiminutionCheckListener(this));
        this.presenter.cbBgLoop.setOnCheckedChangeListener(new LoopCheckListener(this));
        this.presenter.tvCountdown.setOnClickListener(new CountdownClickListener(this));
        this.presenter.emotionSelector.setOnClickListener(new EmotionClickListener(this));
        this.presenter.ivSpeakerDelayDecrease.setOnClickListener(new CountdownDecreaseClickListener(this));
        this.presenter.ivSpeakerDelayIncrease.setOnClickListener(new CountdownIncreaseClickListener(this));
        this.presenter.ivBgDelayDecrease.setOnClickListener(new OnPitchDecreaseClickListener(this));
        this.presenter.ivBgDelayIncrease.setOnClickListener(new CountdownClickListener(this));
        this.presenter.tvConfirm.setOnClickListener(new EmotionDialogConfirmClickListener(this));
    }

    @Override
    public void initView() {
        String selectedSpeaker = PrefsUtils.getStringOrDefault(BaseApplication.appContext, "selected_speaker", "");
        this.speakerJson = selectedSpeaker;
        // With no saved speaker, speakerBean stays null and both flags stay "0", so the emotion
        // and pitch rows are hidden below.
        if (!TextUtils.isEmpty(selectedSpeaker)) {
            Gson gson = new Gson();
            SpeakerBean bean = gson.fromJson(this.speakerJson, SpeakerBean.class);
            this.speakerBean = bean;
            this.speakerBean.getSpeed();
            this.emotionEnabled = this.speakerBean.getIsemotion();
            this.pitchEnabled = this.speakerBean.getIspitch();
            Context context = BaseApplication.appContext;
            // The stored values may be absent, so emotionCode and emotionName can become null here
            // and replace the "" and "通用" defaults.
            this.emotionCode = PrefsUtils.getStringOrNull(context, "emotion_code");
            String emotionTitle = PrefsUtils.getStringOrNull(BaseApplication.appContext, "emotion_title");
            this.emotionName = emotionTitle;
            // The title view is updated only for a non-empty stored title, so a missing title
            // leaves the layout's text in place.
            if (!TextUtils.isEmpty(emotionTitle)) {
                this.presenter.tvEmotionTitle.setText(this.emotionName);
            }
        }

        // Without the argument JSON, the seek bars and labels keep their layout values while the
        // fields keep their defaults, so the two are not synced here.
        if (!TextUtils.isEmpty(this.settingParamsJson)) {
            Gson gson = new Gson();
            SettingParamsResponse params = gson.fromJson(this.settingParamsJson, SettingParamsResponse.class);
            this.settingParams = params;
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
            // This is the inverse of the listener mapping: speed 30 becomes progress 130. The seek
            // bar clamps values outside its range, but the field keeps them.
            int speedProgress = this.speakerSpeed + 100;
            int pitchProgress = this.speakerPitch + 100;
            // The cast truncates rather than rounds. For example, 0.65 gives progress 6, and 0.29
            // * 10 evaluates to about 2.9 and also truncates down, to 2.
            int volumeProgress = (int) (this.speakerVolume * 10.0D);
            int bgVolumeProgress = (int) (this.backgroundMusicVolume * 10.0D);
            // These setProgress calls fire the listeners with fromUser false, so the fields set
            // above are not overwritten. The labels are written explicitly right after.
            this.presenter.seekBarEmotion.setProgress(this.speakerEmotionEffectiveness);
            this.presenter.seekBarSpeed.setProgress(speedProgress);
            this.presenter.seekBarPitch.setProgress(pitchProgress);
            this.presenter.seekBarVolume.setProgress(volumeProgress);
            this.presenter.seekBarBgVolume.setProgress(bgVolumeProgress);
            this.presenter.tvEmotion.setText(String.valueOf(this.speakerEmotionEffectiveness));
            this.presenter.tvSpeed.setText(String.valueOf(this.speakerSpeed));
            this.presenter.tvPitch.setText(String.valueOf(this.speakerPitch));
            this.presenter.tvVolume.setText(String.valueOf(volumeProgress));
            this.presenter.tvBgVolume.setText(String.valueOf(bgVolumeProgress));
            this.presenter.tvSpeakerDelay.setText(String.valueOf(this.speakerChargingTime));
            this.presenter.tvBgDelay.setText(String.valueOf(this.backgroundMusicChargingTime));
            // The description repeats the delay in a sentence, so it must be rebuilt whenever the
            // delay value changes.
            this.presenter.tvSpeakerDelayDesc.setText(ResourceUtils.newBuilder("背景音乐播放，").append(this.speakerChargingTime).append("秒后主播开始播放").toString());
            this.presenter.tvBgDelayDesc.setText(ResourceUtils.newBuilder("文本播放结束，").append(this.backgroundMusicChargingTime).append("秒后背景音乐停止").toString());
            this.presenter.cbBgDiminution.setChecked(this.bgMusicDiminution);
            this.presenter.cbBgLoop.setChecked(this.bgMusicLoop);
        }

        String emotionFlag = this.emotionEnabled;
        // Written as a literal-first equals so that a null flag counts as disabled instead of
        // throwing. 0 is View.VISIBLE and 8 is View.GONE.
        if ("1".equals(emotionFlag)) {
            this.presenter.clEmotionLevel.setVisibility(0);
            this.presenter.clEmotion.setVisibility(0);
        } else {
            this.presenter.clEmotionLevel.setVisibility(8);
            this.presenter.clEmotion.setVisibility(8);
        }

        String pitchFlag = this.pitchEnabled;
        // Pitch is hidden with GONE like emotion, so its row takes no space when it is
        // unavailable.
        if ("1".equals(pitchFlag)) {
            this.presenter.clPitch.setVisibility(0);
        } else {
            this.presenter.clPitch.setVisibility(8);
        }

        // 背景音乐相关控件仅在有背景音乐时可用
        boolean bgMusicEnabled = this.hasBgMusic;
        SeekBar bgVolumeSeekBar = this.presenter.seekBarBgVolume;
        // The bounds are captured before the drawable is swapped and reapplied afterwards, so the
        // replacement progress drawable keeps the same size and position as the one it replaces.
        Rect bounds = bgVolumeSeekBar.getProgressDrawable().getBounds();
        // Both branches set the enabled state, drawables and colours of the same set of views. A
        // view added to one branch needs its counterpart in the other, or it will keep whatever
        // state it had before.
        if (bgMusicEnabled) {
            this.presenter.seekBarBgVolume.setEnabled(true);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setProgressDrawable(this.getResources().getDrawable(2131165289));
            this.presenter.seekBarBgVolume.getProgressDrawable().setBounds(bounds);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setThumb(this.getResources().getDrawable(2131558439));
            TextView bgVolumeTitle = this.presenter.tvBgVolumeTitle;
            int textColor = 2131034168;
            ResourceUtils.applyTextColor(this, textColor, bgVolumeTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolume);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolumeLabel);
            TextView speakerDelayDesc = this.presenter.tvSpeakerDelayDesc;
            // The delay descriptions use a different colour from the titles and values when
            // enabled. When disabled, everything shares one colour.
            int descColor = 2131034191;
            ResourceUtils.applyTextColor(this, descColor, speakerDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelay);
            this.presenter.ivSpeakerDelayDecrease.setEnabled(true);
            this.presenter.ivSpeakerDelayIncrease.setEnabled(true);
            this.presenter.ivSpeakerDelayDecrease.setImageResource(2131558427);
            this.presenter.ivSpeakerDelayIncrease.setImageResource(2131558434);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayTitle);
            ResourceUtils.applyTextColor(this, descColor, this.presenter.tvBgDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelay);
            this.presenter.ivBgDelayDecrease.setEnabled(true);
            this.presenter.ivBgDelayIncrease.setEnabled(true);
            this.presenter.ivBgDelayDecrease.setImageResource(2131558427);
            this.presenter.ivBgDelayIncrease.setImageResource(2131558434);
            this.presenter.cbBgDiminution.setEnabled(true);
            CheckBox diminutionCheckBox = this.presenter.cbBgDiminution;
            int checkBoxColor = 2131034161;
            diminutionCheckBox.setTextColor(this.getResources().getColor(checkBoxColor));
            this.presenter.cbBgLoop.setEnabled(true);
            this.presenter.cbBgLoop.setTextColor(this.getResources().getColor(checkBoxColor));
        } else {
            // The views are only disabled, not hidden, so the loaded values stay visible in
            // greyed-out form.
            this.presenter.seekBarBgVolume.setEnabled(false);
            bgVolumeSeekBar = this.presenter.seekBarBgVolume;
            bgVolumeSeekBar.setProgressDrawable(this.getResources().getDrawable(2131165290));
            this.presenter.seekBarBgVolume.getProgressDrawable().setBounds(bounds);
            TextView bgVolumeTitle = this.presenter.tvBgVolumeTitle;
            int textColor = 2131034200;
            ResourceUtils.applyTextColor(this, textColor, bgVolumeTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolume);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgVolumeLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvSpeakerDelay);
            this.presenter.ivSpeakerDelayDecrease.setEnabled(false);
            this.presenter.ivSpeakerDelayIncrease.setEnabled(false);
            this.presenter.ivSpeakerDelayDecrease.setImageResource(2131558428);
            this.presenter.ivSpeakerDelayIncrease.setImageResource(2131558435);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayTitle);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayDesc);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelayLabel);
            ResourceUtils.applyTextColor(this, textColor, this.presenter.tvBgDelay);
            this.presenter.ivBgDelayDecrease.setEnabled(false);
            this.presenter.ivBgDelayIncrease.setEnabled(false);
            this.presenter.ivBgDelayDecrease.setImageResource(2131558428);
            this.presenter.ivBgDelayIncrease.setImageResource(2131558435);
            this.presenter.cbBgDiminution.setEnabled(false);
            CheckBox diminutionCheckBox = this.presenter.cbBgDiminution;
            int checkBoxColor = 2131034207;
            diminutionCheckBox.setTextColor(this.getResources().getColor(checkBoxColor));
            this.presenter.cbBgLoop.setEnabled(false);
            this.presenter.cbBgLoop.setTextColor(this.getResources().getColor(checkBoxColor));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; when they are absent, settingParamsJson stays null and initView
        // skips the parameter block.
        if (this.getArguments() != null) {
            this.settingParamsJson = this.getArguments().getString("setting_params");
        }

    }

    /**
     * Only stores the listener; nothing in this class reads it.
     */
    public void setOnMoreSettingClickListener(SpeechSettingsDialog.OnMoreSettingClickListener listener) {
        this.moreSettingClickListener = listener;
    }

    @Override
    public void loadData() {
        // 对话框贴底显示、宽度铺满、背景透明
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the screen.
        attributes.gravity = 80;
        // -1 is MATCH_PARENT, so the window fills the screen width.
        attributes.width = -1;
        window.setAttributes(attributes);
        // A ColorDrawable with color 0 is fully transparent. It replaces the default window
        // background so that only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
