/*
 * Holds references to the views of an update dialog layout. Each one is a public field that can
 * also be set and read through accessors, and nothing is computed.
 */
package com.ralvefen.uhuo.ui.tools;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UpdateDialogViews {
	/**
	 * These three fields are declared here; the rest are declared at the end of the class.
	 */
	public Button updateButton;
	public CheckBox agreeCheckBox;
	public Button laterButton;

	/**
	 * Each setter stores the reference as given, with no null check.
	 */
	public void setUpdateButton(Button updateButton) {
		this.updateButton = updateButton;
	}

	public void setAgreeCheckBox(CheckBox agreeCheckBox) {
		this.agreeCheckBox = agreeCheckBox;
	}

	/**
	 * The input text and the close image are set the same way.
	 */
	public void setInputText(EditText inputText) {
		this.inputText = inputText;
	}

	public void setCloseImage(ImageView closeImage) {
		this.closeImage = closeImage;
	}

	/**
	 * The container layout and the list view have setters here and fields at the end.
	 */
	public void setContainerLayout(LinearLayout containerLayout) {
		this.containerLayout = containerLayout;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setBottomLayout(RelativeLayout bottomLayout) {
		this.bottomLayout = bottomLayout;
	}

	/**
	 * The size text is later read by getSizeText.
	 */
	public void setSizeText(TextView sizeText) {
		this.sizeText = sizeText;
	}

	public void setLaterButton(Button laterButton) {
		this.laterButton = laterButton;
	}

	public void setArrowImage(ImageView arrowImage) {
		this.arrowImage = arrowImage;
	}

	/**
	 * The progress, state, title, message, version, percent, time and speed texts each follow this
	 * pattern.
	 */
	public void setProgressText(TextView progressText) {
		this.progressText = progressText;
	}

	public void setConfirmButton(Button confirmButton) {
		this.confirmButton = confirmButton;
	}

	public void setIconImage(ImageView iconImage) {
		this.iconImage = iconImage;
	}

	public void setStateText(TextView stateText) {
		this.stateText = stateText;
	}

	public void setCancelButton(Button cancelButton) {
		this.cancelButton = cancelButton;
	}

	public void setStatusImage(ImageView statusImage) {
		this.statusImage = statusImage;
	}

	public void setTitleText(TextView titleText) {
		this.titleText = titleText;
	}

	public void setCornerImage(ImageView cornerImage) {
		this.cornerImage = cornerImage;
	}

	public void setMessageText(TextView messageText) {
		this.messageText = messageText;
	}

	public void setBannerImage(ImageView bannerImage) {
		this.bannerImage = bannerImage;
	}

	public void setVersionText(TextView versionText) {
		this.versionText = versionText;
	}

	public void setPercentText(TextView percentText) {
		this.percentText = percentText;
	}

	public void setTimeText(TextView timeText) {
		this.timeText = timeText;
	}

	public void setSpeedText(TextView speedText) {
		this.speedText = speedText;
	}

	/**
	 * Each getter returns the current field value, which is null until set.
	 */
	public TextView getSizeText() {
		return sizeText;
	}

	public TextView getProgressText() {
		return progressText;
	}

	public TextView getStateText() {
		return stateText;
	}

	public ImageView getCloseImage() {
		return closeImage;
	}

	public ImageView getArrowImage() {
		return arrowImage;
	}

	public TextView getTitleText() {
		return titleText;
	}

	public TextView getMessageText() {
		return messageText;
	}

	public TextView getVersionText() {
		return versionText;
	}

	public ImageView getIconImage() {
		return iconImage;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public TextView getPercentText() {
		return percentText;
	}

	public TextView getTimeText() {
		return timeText;
	}

	public TextView getSpeedText() {
		return speedText;
	}

	public ImageView getStatusImage() {
		return statusImage;
	}

	public ImageView getCornerImage() {
		return cornerImage;
	}

	public ImageView getBannerImage() {
		return bannerImage;
	}

	public Button getUpdateButton() {
		return updateButton;
	}

	/**
	 * Returns inputText as stored by setInputText.
	 */
	public EditText getInputText() {
		return inputText;
	}

	public CheckBox getAgreeCheckBox() {
		return agreeCheckBox;
	}

	public LinearLayout getContainerLayout() {
		return containerLayout;
	}

	public ListView getListView() {
		return listView;
	}

	public RelativeLayout getBottomLayout() {
		return bottomLayout;
	}

	/**
	 * topLayout is set only by writing the public field directly, since the class has no setter
	 * for it.
	 */
	public RelativeLayout getTopLayout() {
		return topLayout;
	}
	
	public Button getLaterButton() {
		return laterButton;
	}

	/**
	 * These two layout fields are the top and bottom regions.
	 */
	public RelativeLayout topLayout;
	public RelativeLayout bottomLayout;

	/**
	 * Image fields for the banner and corner decorations.
	 */
	public ImageView bannerImage;
	public ImageView cornerImage;

	/**
	 * Text and image views for the dialog header and status lines.
	 */
	public TextView titleText;
	public ImageView statusImage;
	public ImageView iconImage;
	public ImageView arrowImage;
	public TextView messageText;
	public TextView versionText;
	public TextView stateText;
	public TextView progressText;
	public TextView percentText;
	public TextView speedText;
	public TextView timeText;

	/**
	 * Written by setSizeText and read by getSizeText.
	 */
	public TextView sizeText;

	/**
	 * The confirm and cancel buttons, separate from updateButton and laterButton above.
	 */
	public Button confirmButton;
	public Button cancelButton;
	
	/**
	 * Input field and close image.
	 */
	public EditText inputText;
	public ImageView closeImage;

	/**
	 * Container layout and list view.
	 */
	public LinearLayout containerLayout;
	public ListView listView;

}
