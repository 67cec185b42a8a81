/*
 * Renders one loyalty status card: the status logo plus either the user's own details or hints on
 * how to reach that status. setStatus chooses between the two layouts by comparing the card's
 * status with the user's. It keeps the user so the expiry icon can later show a tooltip with the
 * status end date. In debug or test builds the card also becomes clickable and opens a preview of
 * a status change.
 */
package de.raldetec.app.ui.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.raldetec.app.R;
import de.raldetec.app.data.user.UserStatusChangedContainer;
import de.raldetec.app.ui.overview.LabelView;
import de.raldetec.app.ui.status.stage.StatusStageFragment;
import de.raldetec.app.ui.widget.ToolTipPopup;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.User;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.DateUtil;

import java.util.Date;

public class LoyaltyStatusView extends RelativeLayout {
	
	// ///////////////////////
	// Member
	// ///////////////////////
	private final ImageView statusLogo;
	private final LabelView yourStatus;
	private final TextView pointsValue;
	private final TextView statusExpires;
	private final ViewGroup statusExpiresLayer;
	private final TextView upDowngradeInfo;
	private final RelativeLayout currentStatusLayer;
	/**
	 * Last user passed to setStatus, possibly null; onStatusInfoClicked shows nothing while it is
	 * null.
	 */
	private DbUser user;

	// ///////////////////////
	// Creation
	// ///////////////////////
	public LoyaltyStatusView(Context context) {
		this(context, null);
	}

	public LoyaltyStatusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoyaltyStatusView(Context context, AttributeSet attrs, int defStyle) {
		// Wrapping the context in this theme makes the inflated card use that style whatever theme
		// the host screen has.
		super(new ContextThemeWrapper(context, R.style.Base_Theme_Raldetec_Papier), attrs, defStyle);
		
		//inflate the layout
		LayoutInflater.from(getContext()).inflate(R.layout.view_card_status, this);

		//get views
		yourStatus = findViewById(R.id.your_status);
		statusLogo = findViewById(R.id.view_card_status_logo);
		upDowngradeInfo = findViewById(R.id.status_up_down_grade_info);
		currentStatusLayer = findViewById(R.id.current_status_layer);
		pointsValue = findViewById(R.id.view_card_points_value);
		statusExpiresLayer = findViewById(R.id.status_expires_layer);
		statusExpires = findViewById(R.id.status_expires);

		findViewById(R.id.status_expired_icon).setOnClickListener(this::onStatusInfoClicked);

	}

	// ///////////////////////
	// Setup
	// ///////////////////////

    public void setStatus(User.Status status, @Nullable DbUser detailedUser) {
    	statusLogo.setImageResource(status.getLogoId());
    	// The badge starts hidden on each bind and is shown only by the branches that give it a
    	// text.
    	yourStatus.setVisibility(GONE);
    	this.user = detailedUser;
    	// The hint layout is used when there is no user yet or the card is for a status other than
    	// the user's; otherwise the card shows the user's own points and validity.
    	if(user == null || status != user.status) {
			setBackgroundResource(R.drawable.ic_img_border);
    		currentStatusLayer.setVisibility(GONE);
			int userMissingPoints = 0;
			if(user != null) {
				// Points the user still needs for this card's status, computed from their current
				// status, points and expiry; only a positive count shows the badge.
				userMissingPoints = status.getStatusUpgradePoints(new User(user.status, user.points, user.statusExpires));
				if (userMissingPoints > 0) {
					yourStatus.setText(getContext().getString(R.string.LoyaltyStatusDetails_StatusCard_Badge_PointsMissing, String.valueOf(userMissingPoints)), LabelView.Mode.DENT_RIGHT_YELLOW, R.color.primary_text);
					yourStatus.setVisibility(VISIBLE);
				}
			}

			// An upgrade id of 0 means the status has no upgrade text, and then, as when the user
			// needs no points, the downgrade text is tried instead.
			if((user == null || userMissingPoints > 0) && status.getUpgradeId() != 0) {
				// Without a user the hint quotes the status's max points; with one it asks the
				// status for the points needed from the user's current status.
				final int points = user == null ? status.getMaxPoints() : status.getStatusUpgradePoints(user.status);
				upDowngradeInfo.setText(getContext().getString(status.getUpgradeId(), String.valueOf(points)));

			} else if (status.getDowngradeId() != 0) {
				upDowngradeInfo.setText(getContext().getString(status.getDowngradeId(), String.valueOf(status.getMaxPoints())));
			}
			upDowngradeInfo.setVisibility(VISIBLE);
    	} else {
    		currentStatusLayer.setVisibility(VISIBLE);
			yourStatus.setVisibility(VISIBLE);
			yourStatus.setText(R.string.LoyaltyStatusDetails_StatusCard_Badge_YourStatus, LabelView.Mode.DENT_RIGHT_GREEN, R.color.primary_text_contrast);
    		yourStatus.setVisibility(VISIBLE);
			setBackgroundResource(R.drawable.bg_light_card_selectable);

    		// detailedUser is the same object as user, which this branch has already checked for
    		// null.
    		final String points = String.valueOf(detailedUser.points);
			pointsValue.setText(points); 	
    		upDowngradeInfo.setVisibility(GONE);

			if(detailedUser.statusExpires != null) {
				// The month and day distance from now to the expiry fills the two arguments of the
				// value string, which is placed on its own line below the validity label.
				final Pair<Integer, Integer> result = DateUtil.getMonthAndDayDifference(new Date(), detailedUser.statusExpires);
				statusExpires.setText(getContext().getString(R.string.LoyaltyStatusDetails_StatusCard_Validity, "\n" + getContext().getString(R.string.LoyaltyStatusDetails_StatusCard_Validity_Value, result.first, result.second)));
				statusExpiresLayer.setVisibility(VISIBLE);
			} else {
				statusExpiresLayer.setVisibility(GONE);
			}
    	}

    	// Create a test status change
		if(CoreUtils.isDebugOrTestVersion(getContext())) {
			// Gold previews a change from silver and every other status a change from bronze, each
			// paired with a user at the card's status, so bronze previews bronze to bronze.
			User.Status target = status == User.Status.GOLD ? User.Status.SILVER : User.Status.BRONZE;
			setOnClickListener(v -> {
				StatusStageFragment.showStatusChangeStage(getContext(), new UserStatusChangedContainer(new DbUser.Builder(target).build(), new DbUser.Builder(status).build()));
			});
		}
    }

	/**
	 * Acts only once a user is bound; bronze users get a message with the expiry date alone, and
	 * every other status gets one that also names the status.
	 */
	private void onStatusInfoClicked(View view) {
		if(user != null) {
			final String expires = DateUtil.formatDate(user.statusExpires);
			final User.Status status = user.status;
			final String statusTitle = getContext().getString(status.getTitleId());
			final String message = status == User.Status.BRONZE ?
					getContext().getString(R.string.LoyaltyStatusDetails_StatusCard_Tooltip_Bronze_iOS, expires) :
					getContext().getString(R.string.LoyaltyStatusDetails_StatusCard_Tooltip_Default_Android, statusTitle, expires);
			final ToolTipPopup toolTipPopup = new ToolTipPopup(getContext());
			toolTipPopup.setWidth(getResources().getDimensionPixelOffset(R.dimen.thirty_grid_unit));
			toolTipPopup.showToolTip(view, message);
		}
	}
}
