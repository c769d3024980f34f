/*
 * Builds the rows of a two-column training schedule from a flat list of TrainsBean. Setting or
 * extending the bean list calls setTrains, which rebuilds trainList. It adds a leading "本周" title,
 * then pairs beans two per row, inserting one "即将开始" title before the first bean that isMonday
 * accepts. forTime then fills each row's display strings. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all read that one trainList, telling title rows from data rows by whether a
 * name is set.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.TrainingDataHolder;
import com.sun.zhaobingmm.holder.TrainingTitleHolder;
import com.sun.zhaobingmm.model.TrainsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SkillsTrainingAdapter extends RecyclerView.Adapter {

    public static final String TAG = "SkillsTrainingAdapter";

    public static final int TITLE = 0;
    public static final int DATA = 1;

    private List<TrainsBean> trainsBeanList;

    /**
     * Flattened rows actually shown; rebuilt from trainsBeanList by setTrains and not edited
     * elsewhere.
     */
    private List<Train> trainList = new ArrayList<>();

    private BaseActivity activity;
    /**
     * Monday 00:00:00 of the current week, computed on the first isMonday call and then reused for
     * the adapter's lifetime.
     */
    private Calendar calendar;
    /**
     * Shared by forTime and isMonday; every bean's training time must match this pattern or its
     * parse fails.
     */
    private SimpleDateFormat formatYear = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Latches true once isMonday first returns true and is reset by setTrains, so at most one
     * upcoming title is inserted per rebuild.
     */
    private boolean isTime;

    public SkillsTrainingAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            return new TrainingTitleHolder(parent, activity);
        } else {
            return new TrainingDataHolder(parent, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Train train = trainList.get(position);
        // Holder class follows getItemViewType, so title holders only receive rows that have a
        // name.
        if (holder instanceof TrainingTitleHolder) {
            ((TrainingTitleHolder) holder).setTitle(train.getName(), train.getColor());
        } else {
            ((TrainingDataHolder) holder).setTrains(train);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only title rows get a name in setTrains; a data row's name stays null.
        return trainList.get(position).getName() == null ? DATA : TITLE;
    }

    /**
     * One list row: either a title (a name plus a drawable resource id in color) or a data row
     * holding up to two beans and their formatted times. rightTrainsBean stays null for the last
     * bean of an odd count or either half of a split pair.
     */
    public static class Train {
        private String name;
        private int color;
        private TrainsBean leftTrainsBean;
        private String leftTime;
        private TrainsBean rightTrainsBean;
        private String rightTime;

        public TrainsBean getLeftTrainsBean() {
            return leftTrainsBean;
        }

        public void setLeftTrainsBean(TrainsBean leftTrainsBean) {
            this.leftTrainsBean = leftTrainsBean;
        }

        public TrainsBean getRightTrainsBean() {
            return rightTrainsBean;
        }

        public void setRightTrainsBean(TrainsBean rightTrainsBean) {
            this.rightTrainsBean = rightTrainsBean;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public String getRightTime() {
            return rightTime;
        }

        public void setRightTime(String rightTime) {
            this.rightTime = rightTime;
        }
    }

    /**
     * The first list passed in becomes the backing list itself, so later batches are appended into
     * that caller's list object.
     */
    public void addTrainsBeanList(List<TrainsBean> trainsBeanList) {
        if (this.trainsBeanList == null) {
            this.trainsBeanList = trainsBeanList;
        } else {
            this.trainsBeanList.addAll(trainsBeanList);
        }
        setTrains();
    }

    public void setTrainsBeanList(List<TrainsBean> trainsBeanList) {
        this.trainsBeanList = trainsBeanList;
        setTrains();
    }

    /**
     * Requires trainsBeanList to be set first. Trace with beans A, B, C, D where B is the first
     * accepted by isMonday: i=0 tests A (false) then B (true), giving row [A], title, row [B]. At
     * i=2, C tests false because isTime has latched, giving row [C, D]. If C were the first
     * accepted instead, the rows would be [A, B], title, [C, D].
     */
    public void setTrains() {
        trainList.clear();
        isTime = false;
        Train title = new Train();
        title.setName("本周");
        title.setColor(R.drawable.item_training_title_bg1);
        trainList.add(title);
        // Steps by two because each data row holds a pair.
        for (int i = 0; i < trainsBeanList.size(); i += 2) {

            if (isMonday(trainsBeanList.get(i).getTrainingTime())) {
                Train title1 = new Train();
                title1.setName("即将开始");
                title1.setColor(R.drawable.item_training_title_bg2);
                trainList.add(title1);
                Train Train = new Train();
                Train.setLeftTrainsBean(trainsBeanList.get(i));
                Train.setRightTrainsBean((i + 1) == trainsBeanList.size() ? null : trainsBeanList.get(i + 1));
                trainList.add(Train);
            } else if ((i + 1) != trainsBeanList.size() && isMonday(trainsBeanList.get(i + 1).getTrainingTime())) {
                Train Train = new Train();
                Train.setLeftTrainsBean(trainsBeanList.get(i));
                trainList.add(Train);

                Train title1 = new Train();
                title1.setName("即将开始");
                title1.setColor(R.drawable.item_training_title_bg2);
                trainList.add(title1);
                Train Train1 = new Train();
                Train1.setLeftTrainsBean(trainsBeanList.get(i + 1));
                trainList.add(Train1);
            } else {
                Train Train = new Train();
                Train.setLeftTrainsBean(trainsBeanList.get(i));
                Train.setRightTrainsBean((i + 1) == trainsBeanList.size() ? null : trainsBeanList.get(i + 1));
                trainList.add(Train);
            }


        }
        // Runs after all rows exist; title rows drop out at forTime's null check.
        for (Train Train : trainList) {
            forTime(Train);
        }
    }

    /**
     * Formats a time as month.day HH:mm, then "星期" and a weekday character. Calendar months are
     * zero-based, so one is added. Hour and minute below 10 get a leading zero (9 and 5 give
     * 09:05), while month and day are not padded.
     */
    public void forTime(Train train) {
        if (train.getLeftTrainsBean() == null) {
            return;
        }
        StringBuilder stringBuilder;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatYear.parse(train.getLeftTrainsBean().getTrainingTime()));
            stringBuilder = new StringBuilder();
            stringBuilder.append(calendar.get(Calendar.MONTH) + 1)
                    .append(".")
                    .append(calendar.get(Calendar.DAY_OF_MONTH))
                    .append(" ")
                    .append(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY))
                    .append(":")
                    .append(calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE))
                    .append(" ")
                    .append("星期");

            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence 1 maps to "日"
            // and 2 to "一".
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day == 2) {
                stringBuilder.append("一");
            } else if (day == 3) {
                stringBuilder.append("二");
            } else if (day == 4) {
                stringBuilder.append("三");
            } else if (day == 5) {
                stringBuilder.append("四");
            } else if (day == 6) {
                stringBuilder.append("五");
            } else if (day == 7) {
                stringBuilder.append("六");
            } else if (day == 1) {
                stringBuilder.append("日");
            }
            train.setLeftTime(stringBuilder.toString());

            // A parse failure on the left time jumps to the catch, so the right time is then left
            // unset too.
            if (train.rightTrainsBean != null) {
                calendar.setTime(formatYear.parse(train.getRightTrainsBean().getTrainingTime()));
                stringBuilder = new StringBuilder();
                stringBuilder.append(calendar.get(Calendar.MONTH) + 1)
                        .append(".")
                        .append(calendar.get(Calendar.DAY_OF_MONTH))
                        .append(" ")
                        .append(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY))
                        .append(":")
                        .append(calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE))
                        .append(" ")
                        .append("星期");
                day = calendar.get(Calendar.DAY_OF_WEEK);
                if (day == 2) {
                    stringBuilder.append("一");
                } else if (day == 3) {
                    stringBuilder.append("二");
                } else if (day == 4) {
                    stringBuilder.append("三");
                } else if (day == 5) {
                    stringBuilder.append("四");
                } else if (day == 6) {
                    stringBuilder.append("五");
                } else if (day == 7) {
                    stringBuilder.append("六");
                } else if (day == 1) {
                    stringBuilder.append("日");
                }
                train.setRightTime(stringBuilder.toString());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only for the first time that falls after the cached week start. Every later
     * call returns false because of isTime, and unparseable text also yields false.
     */
    public boolean isMonday(String time) {
        if (isTime) {
            return false;
        }
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(formatYear.parse(time));
            if (calendar == null) {
                calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // On Sunday the date is moved back six days, so Sunday counts as the last day of
                // the week that began on the preceding Monday.
                if (calendar.get(Calendar.DAY_OF_WEEK) == 1) { // 星期日
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 6);
                } else {
                    calendar.set(Calendar.DAY_OF_WEEK, 2); // 星期一
                }
            }
            if (calendar.before(calendar1)) {
                isTime = true;
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return trainList.size();
    }

}
