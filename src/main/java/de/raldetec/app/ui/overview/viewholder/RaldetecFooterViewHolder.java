/*
 * A static footer row: the constructor inflates viewholder_raldetec_footer, and binding leaves the
 * inflated views unchanged.
 */
package de.raldetec.app.ui.overview.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EmptyDataSourceItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public class RaldetecFooterViewHolder extends BaseViewHolder<EmptyDataSourceItem>
{
	public RaldetecFooterViewHolder( ViewGroup parent )
	{
		super( parent, R.layout.viewholder_raldetec_footer );
	}

	@Override
	public void onBindViewHolder( EmptyDataSourceItem item, @NonNull Bundle diffResult )
	{

	}
}
