/*
 * Offers a bottom sheet of stop-timer choices and runs the chosen one. "Current sound" hooks a
 * player status listener, while a fixed or custom number of minutes posts a delayed pause on a
 * main-thread Handler. The pending task, the listener and the chosen list position live in static
 * fields, so a schedule outlives the popup that set it, and every choice that takes effect first
 * calls cancelSchedule to drop the old one. The stored type and stop time form the shared record
 * read by the list's check mark, by restore when a popup is built, and by the callbacks that reset
 * it once they fire.
 */
package com.talteto.home.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.talteto.common.util.ToastUtil;
import com.talteto.home.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.Arrays;

/**
 * 定时关闭：不开启 / 播完当前声音 / 若干分钟后 / 自定义时长。
 * 选择存到 SPUtils（play_schedule_type：0 不开启、1 播完当前声音、2 到点停止；play_schedule_time：停止的时刻，毫秒；
 * play_schedule_index：到点停止时所选的项），
 * 播放页据此显示倒计时；到点（或当前声音播完）时由这里暂停播放器。
 */
public class PlaySchedulePopup extends BottomPopupView implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * The stored type is one of TYPE_CLOSE, TYPE_CURRENT or TYPE_CLOCK; the stored time is an
     * absolute wall-clock stop time in milliseconds and is 0 unless the type is TYPE_CLOCK.
     */
    public static final String KEY_TYPE = "play_schedule_type";
    public static final String KEY_TIME = "play_schedule_time";
    private static final String KEY_INDEX = "play_schedule_index";

    public static final int TYPE_CLOSE = 0;
    public static final int TYPE_CURRENT = 1;
    public static final int TYPE_CLOCK = 2;

    /**
     * LABELS and MINUTES are parallel arrays indexed by list position: positions 2 to 5 are the
     * fixed timers of 15, 30, 60 and 90 minutes, while the zeros at 0, 1 and 6 are never used as
     * durations.
     */
    private static final String[] LABELS = new String[]{"不开启", "播完当前声音", "15分钟", "30分钟", "60分钟", "90分钟", "自定义"};
    private static final int[] MINUTES = new int[]{0, 0, 15, 30, 60, 90, 0};
    private static final int INDEX_CLOSE = 0;
    private static final int INDEX_CURRENT = 1;
    /**
     * Derived from the label count so it stays the last row; with seven labels it is 6.
     */
    private static final int INDEX_CUSTOM = LABELS.length - 1;

    /**
     * 定时结果回调：type 为定时类型，clockTime 为停止的时刻（毫秒，只对 TYPE_CLOCK 有意义）
     */
    public interface onSelectedListener {
        void onSelected(int type, long clockTime);
    }

    /*定时任务跟随进程，不跟随弹窗*/
    private static Handler sHandler;
    /**
     * Identity of the live clock task; a task that finds it has been replaced does nothing when it
     * runs.
     */
    private static Runnable sClockTask;
    /**
     * Listener for stopping after the current sound; kept so cancelSchedule can unregister it and
     * restore does not register a second one.
     */
    private static IXmPlayerStatusListener sSoundListener;
    /**
     * 最近一次选的分钟项（列表中的位置）
     */
    private static int sClockIndex = INDEX_CUSTOM;

    private Context mContext;
    private onSelectedListener mListener;
    private ScheduleAdapter mScheduleAdapter;
    private Dialog mPickerView;

    public PlaySchedulePopup(@NonNull Context context, @NonNull onSelectedListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        mScheduleAdapter = new ScheduleAdapter();
        mScheduleAdapter.setOnItemClickListener(this);
        // Restores the saved schedule before the list binds: an expired clock is reset to off, and
        // a live clock or a pending "current sound" is re-armed if nothing is armed in this
        // process yet.
        restore(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_play_schedule;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mScheduleAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Off and "current sound" finish at once, the custom row defers to the picker, and any
        // other row is a fixed timer; for example, position 3 starts a 30-minute clock.
        if (position == INDEX_CLOSE) {
            cancelSchedule();
            save(TYPE_CLOSE, 0L);
            finishSelect(TYPE_CLOSE, 0L);
        } else if (position == INDEX_CURRENT) {
            cancelSchedule();
            save(TYPE_CURRENT, 0L);
            armSound(mContext);
            finishSelect(TYPE_CURRENT, 0L);
        } else if (position == INDEX_CUSTOM) {
            // The sheet closes before the picker opens, so finishSelect and the listener run
            // later, from startClock, only if the picker is confirmed.
            dismiss();
            showPicker();
        } else {
            startClock(position, MINUTES[position]);
        }
    }

    public ScheduleAdapter getScheduleAdapter() {
        return mScheduleAdapter;
    }

    /**
     * 自定义时长的选择框，没打开过时为 null
     */
    public Dialog getPickerView() {
        return mPickerView;
    }

    private void finishSelect(int type, long clockTime) {
        // Redraws the rows so convert re-reads checkedIndex from the values just saved.
        mScheduleAdapter.notifyDataSetChanged();
        dismiss();
        mListener.onSelected(type, clockTime);
    }

    private void startClock(int index, int minutes) {
        cancelSchedule();
        // Uses long arithmetic on the minutes; for example, 15 minutes gives now plus 900,000 ms.
        long clockTime = System.currentTimeMillis() + minutes * 60_000L;
        sClockIndex = index;
        // The index is stored alongside the type and time so that a restore in a new process can
        // put the check mark back on this row.
        SPUtils.getInstance().put(KEY_INDEX, index);
        save(TYPE_CLOCK, clockTime);
        armClock(mContext, clockTime);
        finishSelect(TYPE_CLOCK, clockTime);
    }

    /**
     * 自定义时长：小时 + 分钟
     */
    private void showPicker() {
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        NumberPicker hourPicker = new NumberPicker(mContext);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(0);
        NumberPicker minutePicker = new NumberPicker(mContext);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(30);
        content.addView(hourPicker);
        content.addView(label("小时"));
        content.addView(minutePicker);
        content.addView(label("分钟"));

        mPickerView = new AlertDialog.Builder(mContext)
                .setTitle("自定义定时")
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Converts hours and minutes to total minutes: 1 hour 45 gives 105, and the
                    // default of 0 hours 30 gives 30.
                    int minutes = hourPicker.getValue() * 60 + minutePicker.getValue();
                    // Zero is refused with a toast; the AlertDialog still closes on the button
                    // click, so no timer is set.
                    if (minutes <= 0) {
                        ToastUtil.showToast("请选择定时时长");
                        return;
                    }
                    // Passing the custom row index makes the check mark land on it while this
                    // clock is live.
                    startClock(INDEX_CUSTOM, minutes);
                })
                .create();
        mPickerView.show();
    }

    private TextView label(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(mContext.getResources().getColor(R.color.colorText));
        // Padding values are raw pixels.
        tv.setPadding(8, 0, 24, 0);
        return tv;
    }

    /**
     * 列表中应勾选的项
     */
    private static int checkedIndex() {
        // Chooses the row from the saved record: TYPE_CURRENT gives row 1, TYPE_CLOCK gives
        // sClockIndex only while its stop time is still ahead, and anything else, including an
        // expired clock, gives row 0.
        int type = SPUtils.getInstance().getInt(KEY_TYPE, TYPE_CLOSE);
        if (type == TYPE_CURRENT) {
            return INDEX_CURRENT;
        }
        if (type == TYPE_CLOCK && SPUtils.getInstance().getLong(KEY_TIME, 0L) > System.currentTimeMillis()) {
            return sClockIndex;
        }
        return INDEX_CLOSE;
    }

    private static void save(int type, long clockTime) {
        SPUtils.getInstance().put(KEY_TYPE, type);
        SPUtils.getInstance().put(KEY_TIME, clockTime);
    }

    /**
     * 进程重启后接着执行保存的定时（页面创建时调用）
     */
    private static void restore(Context context) {
        int type = SPUtils.getInstance().getInt(KEY_TYPE, TYPE_CLOSE);
        if (type == TYPE_CLOCK) {
            long clockTime = SPUtils.getInstance().getLong(KEY_TIME, 0L);
            // A stop time that passed while the process was gone is treated as done, and the
            // record is reset to off.
            if (clockTime <= System.currentTimeMillis()) {
                save(TYPE_CLOSE, 0L);
            } else if (sClockTask == null) {
                // The static index is lost with the process, so it is reloaded from KEY_INDEX,
                // falling back to the custom row.
                sClockIndex = SPUtils.getInstance().getInt(KEY_INDEX, INDEX_CUSTOM);
                armClock(context, clockTime);
            }
        } else if (type == TYPE_CURRENT && sSoundListener == null) {
            armSound(context);
        }
    }

    private static void cancelSchedule() {
        if (sClockTask != null) {
            // Removing the callback drops the queued pause; the field is nulled so that restore
            // and the task's identity check both treat no clock as armed.
            handler().removeCallbacks(sClockTask);
            sClockTask = null;
        }
        if (sSoundListener != null) {
            XmPlayerManager.getInstance(null).removePlayerStatusListener(sSoundListener);
            sSoundListener = null;
        }
    }

    /**
     * 到点暂停
     */
    private static void armClock(Context context, long clockTime) {
        XmPlayerManager player = XmPlayerManager.getInstance(context);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A task whose slot has been taken by a newer one or cleared by cancelSchedule
                // exits without pausing.
                if (sClockTask != this) {
                    return;
                }
                sClockTask = null;
                player.pause();
                // Resets the record only if it still describes this clock, so a schedule saved
                // after this one was armed is left intact.
                if (SPUtils.getInstance().getInt(KEY_TYPE, TYPE_CLOSE) == TYPE_CLOCK
                        && SPUtils.getInstance().getLong(KEY_TIME, 0L) == clockTime) {
                    save(TYPE_CLOSE, 0L);
                }
            }
        };
        sClockTask = task;
        // A stop time already reached runs on the next loop pass rather than with a negative
        // delay.
        handler().postDelayed(task, Math.max(0L, clockTime - System.currentTimeMillis()));
    }

    /**
     * 当前声音播完后暂停：播放器播完会自动切到下一条，切换后在下一条开始前暂停
     */
    private static void armSound(Context context) {
        XmPlayerManager player = XmPlayerManager.getInstance(context);
        IXmPlayerStatusListener listener = new IXmPlayerStatusListener() {
            // Set when the current sound completes; the later switch or start event checks it
            // before pausing.
            private boolean completed = false;

            private void stop() {
                // Only the listener held in sSoundListener acts, so whichever of the switch or
                // start paths arrives first pauses, and the other returns early.
                if (sSoundListener != this) {
                    return;
                }
                player.removePlayerStatusListener(this);
                sSoundListener = null;
                player.pause();
            }

            @Override
            public void onSoundPlayComplete() {
                completed = true;
                // The record is cleared at completion, before the pause happens on the next sound.
                if (SPUtils.getInstance().getInt(KEY_TYPE, TYPE_CLOSE) == TYPE_CURRENT) {
                    save(TYPE_CLOSE, 0L);
                }
                // With no next sound, playback ends on its own, so the listener just unregisters,
                // releasing the static slot only if it still owns it.
                if (!player.hasNextSound()) {
                    //没有下一条，播放自然停止
                    player.removePlayerStatusListener(this);
                    if (sSoundListener == this) {
                        sSoundListener = null;
                    }
                }
            }

            @Override
            public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
                // Posted rather than run inline, so stop runs after the player's switch callback
                // has returned.
                if (completed) {
                    //下一条在切换后才开始加载，加载中暂停即可不再播放
                    handler().post(this::stop);
                }
            }

            @Override
            public void onPlayStart() {
                if (completed) {
                    // Also pauses if the next sound starts after completion, whether or not the
                    // posted stop has run yet.
                    stop();
                }
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onSoundPrepared() {
            }

            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onBufferingStop() {
            }

            @Override
            public void onBufferProgress(int percent) {
            }

            @Override
            public void onPlayProgress(int currPos, int duration) {
            }

            @Override
            public boolean onError(XmPlayerException exception) {
                return false;
            }
        };
        sSoundListener = listener;
        player.addPlayerStatusListener(listener);
    }

    /**
     * 主线程 Handler（主线程 Looper 被替换过时重新建）
     */
    private static Handler handler() {
        Looper main = Looper.getMainLooper();
        if (sHandler == null || sHandler.getLooper() != main) {
            sHandler = new Handler(main);
        }
        return sHandler;
    }

    /**
     * 定时选项列表，勾选当前的定时
     */
    public static class ScheduleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ScheduleAdapter() {
            super(R.layout.home_item_play_choice, Arrays.asList(LABELS));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Finds the row position by its label, which works because every label is distinct,
            // and compares it with checkedIndex, so each bind reads the saved record.
            boolean checked = Arrays.asList(LABELS).indexOf(item) == checkedIndex();
            helper.setText(R.id.tv_name, item)
                    .setTextColor(R.id.tv_name, mContext.getResources().getColor(checked ? R.color.colorPrimary : R.color.colorText));
            helper.getView(R.id.tv_check).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
