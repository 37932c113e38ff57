/*
 * Renders a measurement result screen as a RecyclerView list of IndicatorItem rows. Each item's
 * getType() picks one of ten row layouts and its view holder, and onBindViewHolder picks its
 * branch by holder class, casting the item to the subtype that branch expects. Icon bitmaps and
 * fixed strings are loaded once in the constructor and shared by every row. The attached click
 * listeners either flip a flag on the shared item object and call notifyItemChanged so that row
 * rebinds, or report expand and collapse requests to the OnToggleListener given at construction.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.IndicatorItem;
import app.share.ScreenUtils;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.IndicatorBarView;
import com.dorrotra.maiganapp.widget.IndicatorBpBarView;
import com.dorrotra.maiganapp.widget.MeasurePwResultImageView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PwResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list of displayed rows. setItems replaces its contents, and the click
     * listeners look items up in it by layout position, so it must match what the RecyclerView
     * shows.
     */
    private List<IndicatorItem> items = new ArrayList<>();
    private String addRemarkText;
    private String manualMeasureText;
    private String autoMeasureText;

    /**
     * Level icons chosen by setLevelImage: code 0 uses normalLevelBitmap, 1 uses highLevelBitmap
     * and 2 uses lowLevelBitmap.
     */
    private Bitmap highLevelBitmap;
    private Bitmap normalLevelBitmap;
    private Bitmap lowLevelBitmap;


    /**
     * Pulse status icons chosen by applyPulseStyle for codes 1, 2 and 3, in that order.
     */
    private Bitmap smileBitmap;
    private Bitmap xiaolianBitmap;
    private Bitmap frownBitmap;

    private Bitmap openBitmap;
    private Bitmap closeBitmap;
    private Bitmap rightBitmap;

    /**
     * Kept so a clicked view can be turned back into its position in items.
     */
    private RecyclerView recyclerView;

    /**
     * Attached to the title rows. It flips enabled on a MeasureIndicator and rebinds only that
     * row; items of any other type are left unchanged.
     */
    private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view must be a direct child of the RecyclerView, that is the row's root,
            // because getChildLayoutPosition looks it up among the RecyclerView's children.
            int position = recyclerView.getChildLayoutPosition(view);
            IndicatorItem item = items.get(position);
            if (item instanceof IndicatorItem.MeasureIndicator) {
                ((IndicatorItem.MeasureIndicator) item).enabled = !((IndicatorItem.MeasureIndicator) item).enabled;
                notifyItemChanged(position);
            }
        }
    };

    /**
     * Attached to the image row's title layout. It flips flag on the FloatListIndicator at that
     * position and rebinds the row.
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Climbs two parents from the title layout to reach the row root, so the layout must
            // sit exactly two levels below the root for the position lookup to work.
            int position = recyclerView.getChildLayoutPosition((View) view.getParent().getParent());
            IndicatorItem item = items.get(position);
            if (item instanceof IndicatorItem.FloatListIndicator) {
                ((IndicatorItem.FloatListIndicator) item).flag = !((IndicatorItem.FloatListIndicator) item).flag;
                notifyItemChanged(position);
            }
        }
    };

    /**
     * Set on the remark row, it asks the listener to expand. A null listener makes the click do
     * nothing.
     */
    private final View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onToggle(true);
            }
        }
    };

    /**
     * Set on the glucose feedback button, it asks the same listener to collapse.
     */
    private final View.OnClickListener collapseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onToggle(false);
            }
        }
    };

    private final View.OnClickListener hrToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (items.size() < 2) return;

            IndicatorItem item = items.get(1);
            if (item instanceof IndicatorItem.RangeIndicator) {
                ((IndicatorItem.RangeIndicator) item).flagOne = !((IndicatorItem.RangeIndicator) item).flagOne;
                ((IndicatorItem.RangeIndicator) item).flagTwo = false;
                notifyItemChanged(1);
            }
        }
    };

    private final View.OnClickListener glucoseToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (int i = 0; i < items.size(); i++) {
                IndicatorItem item = items.get(i);
                if (item instanceof IndicatorItem.ValueIndicator) {
                    ((IndicatorItem.ValueIndicator) item).selected = !((IndicatorItem.ValueIndicator) item).selected;
                    notifyItemChanged(i);
                }
            }
        }
    };

    private final View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (items.size() < 2) return;

            IndicatorItem item = items.get(1);
            if (item instanceof IndicatorItem.RangeIndicator) {
                ((IndicatorItem.RangeIndicator) item).flagOne = false;
                ((IndicatorItem.RangeIndicator) item).flagTwo = false;
                notifyItemChanged(1);
            }
        }
    };

    private final View.OnClickListener altToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (items.size() < 2) return;

            IndicatorItem item = items.get(1);
            if (item instanceof IndicatorItem.RangeIndicator) {
                ((IndicatorItem.RangeIndicator) item).flagTwo = !((IndicatorItem.RangeIndicator) item).flagTwo;
                ((IndicatorItem.RangeIndicator) item).flagOne = false;
                notifyItemChanged(1);
            }
        }
    };

    /**
     * Maps a level code to an icon: 0 normal, 1 high, 2 low. Any other code leaves the ImageView
     * unchanged, so a recycled holder keeps the icon from its previous bind.
     */
    private void setLevelImage(int level, ImageView imageView) {
        switch (level) {
            case 0:
                imageView.setImageBitmap(normalLevelBitmap);
                break;
            case 1:
                imageView.setImageBitmap(highLevelBitmap);
                break;
            case 2:
                imageView.setImageBitmap(lowLevelBitmap);
                break;
        }
    }

    public PwResultAdapter(RecyclerView recyclerView, OnToggleListener listener) {
        // Each icon is requested with the same width and height, taken from the medium_material
        // dimension. Binding then only assigns the cached bitmaps instead of decoding on every
        // scroll.
        int measureSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.medium_material);
        highLevelBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_level_high, measureSize, measureSize);
        normalLevelBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_level_normal, measureSize, measureSize);
        lowLevelBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_level_low, measureSize, measureSize);

        smileBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.smile, measureSize, measureSize);
        xiaolianBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.xiaolian, measureSize, measureSize);
        frownBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.frown, measureSize, measureSize);

        openBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_result_open, measureSize, measureSize);
        closeBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_result_close, measureSize, measureSize);
        rightBitmap = ScreenUtils.decodeBitmap(recyclerView.getResources(), R.drawable.indicator_result_right, measureSize, measureSize);

        this.recyclerView = recyclerView;
        this.listener =  listener;
        // The strings are resolved once. addRemarkText is the placeholder shown when a remark is
        // empty.
        addRemarkText = recyclerView.getContext().getResources().getString(R.string.measure_pw_result_click_and_add_remark);
        autoMeasureText = recyclerView.getContext().getResources().getString(R.string.measure_pw_result_auto_measure);
        manualMeasureText = recyclerView.getContext().getResources().getString(R.string.measure_pw_result_manual_measure);
    }

    /**
     * Receives expand and collapse requests: isExpand is true from the remark row and false from
     * the glucose feedback button.
     */
    public interface OnToggleListener {
        void onToggle(boolean isExpand);
    }

    private PwResultAdapter.OnToggleListener listener;

    /**
     * 设置新的显示集合
     */
    public void setItems(List<IndicatorItem> newItems) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter. The item objects themselves are shared, and the click
        // listeners change them in place. notifyDataSetChanged then rebinds every row.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type code chooses the layout in onCreateViewHolder, so every item must
        // return one of the codes handled there.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type codes map to layouts: 1 header, 8 pulse, 5, 4 and 3 the start, middle and end title
        // rows sharing TitleViewHolder, 6 footer, 2 the bp_hr row, 7 remark, 10 the pw_image row
        // and 9 glucose. Click listeners are attached once here when a row is created, not on
        // every bind.
        if (viewType == 1) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == 8) {
            View pulseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_pulse_value, parent, false);
            return new PulseViewHolder(pulseView);
        } else if (viewType == 5) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_title_start, parent, false);
            TitleViewHolder holder = new TitleViewHolder(layout);
            holder.layoutView.setOnClickListener(toggleClickListener);
            return holder;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_title_middle, parent, false);
            TitleViewHolder holder = new TitleViewHolder(view);
            holder.layoutView.setOnClickListener(toggleClickListener);
            return holder;
        } else if (viewType == 3) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_title_end, parent, false);
            TitleViewHolder holder = new TitleViewHolder(layout);
            holder.layoutView.setOnClickListener(toggleClickListener);
            return holder;
        } else if (viewType == 6) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_footer, parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == 2) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_bp_hr, parent, false);
            BpHrViewHolder contentHolder = new BpHrViewHolder(footerView);
            return contentHolder;
        } else if (viewType == 7) {
            View mark = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_mark, parent, false);
            mark.setOnClickListener(expandClickListener);
            return new MarkViewHolder(mark);
        } else if (viewType == 10) {
            View pw = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_pw_image, parent, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(pw);
            imageViewHolder.titleLayout.setOnClickListener(imageClickListener);
            return imageViewHolder;
        } else if (viewType == 9) {
            View glucose = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pw_result_glucose, parent, false);
            GlucoseViewHolder glucoseViewHolder = new GlucoseViewHolder(glucose);
            glucoseViewHolder.feedbackButton.setOnClickListener(collapseClickListener);
            return glucoseViewHolder;
        } else {
            // Any other type code fails here as soon as a row of that type is first created.
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        // Each branch casts the item at this position to one IndicatorItem subtype. An item whose
        // type code selects a holder but which is not the matching subtype throws
        // ClassCastException.
        if (rawHolder instanceof HeaderViewHolder) {
            IndicatorItem.FlagIndicator item = (IndicatorItem.FlagIndicator) items.get(position);
            HeaderViewHolder holder = (HeaderViewHolder) rawHolder;
            holder.titleView.setText(item.text);
            // Every header bind hides the measure type label.
            holder.measureTypeView.setVisibility(View.GONE);
        } else if (rawHolder instanceof PulseViewHolder) {
            IndicatorItem.FloatIndicator item = (IndicatorItem.FloatIndicator) items.get(position);
            PulseViewHolder holder = (PulseViewHolder) rawHolder;

            // The rounded score controls visibility. A score of 0.4 rounds to 0 and hides the
            // block; 72.6 rounds to 73, so the block shows and the value reads "73".
            holder.pulseLayout.setVisibility(Math.round(item.score) > 0 ? View.VISIBLE : View.GONE);
            holder.valueView.setText(String.valueOf(Math.round(item.score)));
            // A new listener is set on each bind so the tooltip anchors to this holder's prompt
            // icon.
            holder.promptMarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the pulse_desc text in a white bubble above the prompt icon, with a 50
                    // by 25 arrow and a maximum width of 100.
                    new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder(ReflectionUtils.getApplication())
                            .anchorView(holder.promptMarkView)
                            .text(ReflectionUtils.getApplication().getString(R.string.pulse_desc))
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .backgroundColor(Color.WHITE)
                            .textColor(Color.parseColor("#28bdfe"))
                            .arrowColor(Color.WHITE)
                            .arrowWidth(50f)
                            .arrowHeight(25f)
                            .maxWidth(100f)
                            .build()
                            .show();
                }
            });
            // The item's level picks the icon, text and colors. Codes other than 1 to 3 keep
            // whatever style the recycled views already had.
            applyPulseStyle(item.level, holder.pulseIconView, holder.descView, holder.valueView, holder.valueLayout);
        } else if (rawHolder instanceof TitleViewHolder) {
            IndicatorItem.MeasureIndicator item = (IndicatorItem.MeasureIndicator) items.get(position);
            TitleViewHolder holder = (TitleViewHolder) rawHolder;

            SpannableString spannable = new SpannableString(item.label);

            holder.titleView.setText(spannable);
            holder.unitView.setText(item.extra);
            // A row whose label equals this literal shows its value rounded to a whole number, so
            // "71.6" becomes "72". For that row, formatValue must return a parseable number or
            // parseFloat throws NumberFormatException. Other rows show formatValue unchanged.
            if(item.label.equals("脉搏")) {
                holder.valueView.setText(String.valueOf(Math.round(Float.parseFloat(item.formatValue()))));
            } else {
                holder.valueView.setText(item.formatValue());
            }

            // kind is the level code passed to setLevelImage, and amount with the item's lower and
            // upper limits places the marker on the bar.
            setLevelImage(item.kind, holder.levelIconView);
            holder.indicatorBar.setValues(item.amount, item.getLowerLimit(), item.getUpperLimit());
            holder.descView.setText(item.text);
        } else if (rawHolder instanceof FooterViewHolder) {
            IndicatorItem.TitleIndicator item = (IndicatorItem.TitleIndicator) items.get(position);
            FooterViewHolder holder = (FooterViewHolder) rawHolder;
            holder.contentView.setText(item.title);
        } else if (rawHolder instanceof BpHrViewHolder) {
            IndicatorItem.RangeIndicator item = (IndicatorItem.RangeIndicator) items.get(position);
            BpHrViewHolder holder = (BpHrViewHolder) rawHolder;
            // Each end is rounded on its own and the two are joined with a slash: minValue 117.6
            // and maxValue 80.2 print "118/80".
            holder.valueView.setText(Math.round(item.minValue) + "/" + Math.round(item.maxValue));

            // The icon comes from getResolvedCode rather than a stored field, and the bar receives
            // the two unrounded values.
            setLevelImage(item.getResolvedCode(), holder.markView);

            holder.indicatorBar.setValues(item.minValue,item.maxValue);
            holder.descView.setText(item.note);
        } else if (rawHolder instanceof MarkViewHolder) {
            IndicatorItem.TextIndicator item = (IndicatorItem.TextIndicator) items.get(position);
            MarkViewHolder holder = (MarkViewHolder) rawHolder;
            // A null or empty remark is replaced by the placeholder and written back into the
            // item, so the item keeps that text on later binds.
            if (TextUtils.isEmpty(item.subtitle)) {
                item.subtitle = addRemarkText;
            }
            holder.contentView.setText(item.subtitle);
        } else if (rawHolder instanceof ImageViewHolder) {
            IndicatorItem.FloatListIndicator item = (IndicatorItem.FloatListIndicator) items.get(position);
            ImageViewHolder holder = (ImageViewHolder) rawHolder;
            // The image view gets the list as it is; the lines below only decide what is visible.
            holder.imageView.setData(item.getValues());

            holder.contentLayout.setVisibility(View.VISIBLE);
            // A null or empty list shows the empty label and makes the scroll area INVISIBLE,
            // which, unlike GONE, keeps its space in the layout.
            holder.emptyView.setVisibility(item.getValues() == null || item.getValues().isEmpty() ? View.VISIBLE : View.GONE);
            holder.scrollView.setVisibility(item.getValues() == null || item.getValues().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        } else if (rawHolder instanceof GlucoseViewHolder) {
            IndicatorItem.ValueIndicator item = (IndicatorItem.ValueIndicator) items.get(position);
            GlucoseViewHolder holder = (GlucoseViewHolder) rawHolder;
            holder.glucoseValueView.setText(item.formatValue());
            holder.descView.setText(item.text);
            //setting GB Status
            if("--".equals(item.formatValue())) {
                holder.statusView.setVisibility(View.GONE);
            } else {
                switch (item.level) {
                    case -2:
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText("FBG");
                        break;
                    case -3:
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText("1HBG");
                        break;
                    case -4:
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText("PBG");
                        break;
                    case -5:
                        String statusName = holder.statusView.getResources().getString(R.string.pw_result_gb_status3);
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText(statusName);
                        break;
                    default:
                        holder.statusView.setVisibility(View.GONE);
                        break;
                }
            }
            holder.unitView.setText(item.label);

            // The view model passes the glucose level as the third argument (color) and the
            // measure status as the fifth (level).
            setLevelImage(item.color, holder.markView);
            holder.indicatorBar.setValues(item.value, item.getLowerLimit(), item.getUpperLimit());
            // Without authorization the title text changes and the mark icon and feedback button
            // are hidden. With authorization the mark shows only for a value above 0, so a value
            // of 0 hides it.
            if(!SaveUtils.isBloodGlucoseAuthorized()) { //unauthorized product now
                holder.titleView.setText(R.string.blood_glucose_unauthorize);
                holder.markView.setVisibility(View.GONE);
                holder.feedbackButton.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(R.string.blood_glucose);
                if(item.value > 0) {
                    holder.markView.setVisibility(View.VISIBLE);
                } else {
                    holder.markView.setVisibility(View.GONE);
                }
                holder.unitView.setVisibility(View.VISIBLE);
                holder.feedbackButton.setVisibility(View.VISIBLE);
            }
            // highlighted chooses between the done and the default feedback wording on every bind,
            // whatever the authorization state.
            holder.feedbackButton.setText(item.highlighted ? R.string.glucose_feedback_done : R.string.glucose_feedback);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each holder looks up its views once when the row is inflated and keeps them for every later
     * bind.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView measureTypeView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv);
            measureTypeView = itemView.findViewById(R.id.tv_measure_type);
        }
    }

    /**
     * pulseLayout is the block shown or hidden by the rounded score, and valueLayout's border
     * takes the status color.
     */
    private static class PulseViewHolder extends RecyclerView.ViewHolder {
        TextView valueView;
        TextView descView;
        ImageView pulseIconView;
        ImageView promptMarkView;
        XUILinearLayout valueLayout;
        XUILinearLayout pulseLayout;
        LinearLayout contentLayout;

        PulseViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.txt_pulse_value);
            promptMarkView = itemView.findViewById(R.id.prompt_mark);
            pulseIconView = itemView.findViewById(R.id.pulse_ico);
            descView = itemView.findViewById(R.id.pulse_Desc);
            valueLayout = itemView.findViewById(R.id.xlayout_pulse_value);
            pulseLayout = itemView.findViewById(R.id.pulse_xuiLayout);
            contentLayout = itemView.findViewById(com.xuexiang.xui.R.id.layout);
        }
    }

    /**
     * The glucose row. feedbackButton receives collapseClickListener when the holder is created.
     */
    private static class GlucoseViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView glucoseValueView;
        TextView statusView;
        TextView unitView;
        ImageView markView;
        IndicatorBarView indicatorBar;
        TextView descView;
        TextView feedbackButton;

        GlucoseViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_bp);
            glucoseValueView = itemView.findViewById(R.id.tv_value_glucose);
            statusView = itemView.findViewById(R.id.tv_glucose_status);
            unitView = itemView.findViewById(R.id.tv_unit_glucose);
            markView = itemView.findViewById(R.id.iv_mark_glucose);
            indicatorBar = itemView.findViewById(R.id.barView);
            descView = itemView.findViewById(R.id.txt_Desc);
            feedbackButton = itemView.findViewById(R.id.btn_feedback);
        }
    }

    private static class MarkViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;

        MarkViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Shared by the three title layouts (types 3, 4 and 5), so each must contain these ids.
     * layoutView is the target of toggleClickListener.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        View layoutView;
        TextView titleView;
        TextView valueView;
        TextView unitView;
        ImageView levelIconView;
        TextView descView;
        IndicatorBarView indicatorBar;
        TextView contentView;

        TitleViewHolder(View itemView) {

            super(itemView);
            titleView = itemView.findViewById(com.xuexiang.xui.R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_value);
            unitView = itemView.findViewById(R.id.tv_unit);
            levelIconView = itemView.findViewById(R.id.iv_level);
            descView = itemView.findViewById(R.id.txt_Desc);
            layoutView = itemView.findViewById(com.xuexiang.xui.R.id.layout);

            contentView = itemView.findViewById(R.id.tv_content);
            indicatorBar = itemView.findViewById(R.id.barView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        FooterViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * titleLayout receives imageClickListener, which depends on it sitting two levels below the
     * row root.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        MeasurePwResultImageView imageView;
        View titleLayout;
        View contentLayout;
        View emptyView;
        View scrollView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.resultImageView);
            titleLayout = itemView.findViewById(R.id.layout_title);
            contentLayout = itemView.findViewById(R.id.layout_content);
            emptyView = itemView.findViewById(R.id.tv_empty);
            scrollView = itemView.findViewById(com.dorrotra.data.R.id.scrollView);
        }
    }

    /**
     * This row's bar takes a pair of values rather than one value with limits.
     */
    private static class BpHrViewHolder extends RecyclerView.ViewHolder {
        TextView valueView;
        TextView descView;
        ImageView markView;
        IndicatorBpBarView indicatorBar;

        BpHrViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tv_value_bp);
            descView = itemView.findViewById(R.id.txt_Desc);
            markView = itemView.findViewById(R.id.iv_mark_bp);
            indicatorBar = itemView.findViewById(R.id.barView_bp);
        }
    }

    /**
     * Applies one of three styles to the pulse block. Code 1 uses smileBitmap and smile_txt in
     * #38d5d5, code 2 uses xiaolianBitmap and xiaolian_txt in #fecc2f, and code 3 uses frownBitmap
     * and frown_txt in #fd7e7c. The same color goes to the description, the value text and the
     * value border.
     */
    private void applyPulseStyle(int code, ImageView ivStatus, TextView descView, TextView valueView, XUILinearLayout valueLayout) {
        switch (code) {
            case 1:
                ivStatus.setImageBitmap(smileBitmap);
                descView.setText(R.string.smile_txt);
                descView.setTextColor(Color.parseColor("#38d5d5"));
                valueView.setTextColor(Color.parseColor("#38d5d5"));
                valueLayout.setBorderColor(Color.parseColor("#38d5d5"));
                break;
            case 2:
                ivStatus.setImageBitmap(xiaolianBitmap);
                descView.setTextColor(Color.parseColor("#fecc2f"));
                descView.setText(R.string.xiaolian_txt);
                valueView.setTextColor(Color.parseColor("#fecc2f"));
                valueLayout.setBorderColor(Color.parseColor("#fecc2f"));
                break;
            case 3:
                ivStatus.setImageBitmap(frownBitmap);
                descView.setTextColor(Color.parseColor("#fd7e7c"));
                descView.setText(R.string.frown_txt);
                valueView.setTextColor(Color.parseColor("#fd7e7c"));
                valueLayout.setBorderColor(Color.parseColor("#fd7e7c"));
                break;
        }
    }
}
