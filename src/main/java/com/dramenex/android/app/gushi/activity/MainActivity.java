/*
 * Shows the catalog of poem collections as a grid and opens GuActivity for the one tapped. The
 * catalog is read once from PoemParser on the UI thread. CatalogAdapter builds each cell from a
 * PoemInfo, using its title as the collection key, its author as an icon path under the data
 * package and its content as the label. The key is stored in each cell's ViewHolder tag and passed
 * as the "file_name" extra, which GuActivity reads.
 */
package com.dramenex.android.app.gushi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dramenex.android.app.gushi.R;
import com.dramenex.android.app.gushi.parser.PoemParser;
import com.dramenex.android.app.gushi.model.PoemInfo;

import java.util.List;

@SuppressLint("ParserError")
public class MainActivity extends Activity {

	private PoemParser dao;
	/**
	 * Filled in initViews before the adapter is set, since getCount reads it.
	 */
	private List<PoemInfo> categories;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dic_grid_layout);
		initViews();
		// A failure in ad setup is printed and skipped; the calls after this block run either way.
		try {
			MobileAds.initialize(this, getString(R.string.appId));
			AdView adView=findViewById(R.id.adView);
			
			adView.loadAd(new AdRequest.Builder().build());
		} catch (Exception e) {
			e.printStackTrace();
		}
		//初始化sdk
		MyApplication.initAtsdk();
		AdvertModel.showXToast(this);
		AdvertModel.showInsertAdvert(this);
	}

	private void initViews() {
		GridView grid = findViewById(R.id.grid_catelog);
		dao = new PoemParser(this);
		// Read on the UI thread before the grid is first drawn.
		categories = dao.loadCatalogs();
		CatalogAdapter adapter = new CatalogAdapter(this);
		grid.setAdapter(adapter);

	}

	class CatalogAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;

		CatalogAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position, not the PoemInfo.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new cell on every call and ignores convertView, so each bind decodes the
			// icon again and restarts its animation.
			View gridView = inflater.inflate(R.layout.dic_grid_item, parent,
					false);
			ViewHolder holder = new ViewHolder();
			holder.icon = gridView.findViewById(R.id.image_icon);
			holder.name = gridView.findViewById(R.id.text_name);
			holder.fileName = categories.get(position).getTitle();
			Log.i("dramenex", "file_name = " + holder.fileName);
			Drawable icon = loadIcon(categories.get(position).getAuthor());
			holder.icon.setImageDrawable(icon);
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.view_image_display_show);
			holder.icon.startAnimation(animation);
			holder.name.setText(categories.get(position).getContent());
			// The tag carries fileName to the click listener, which reads it back from the clicked
			// view.
			gridView.setTag(holder);
			gridView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View clickedView) {
					ViewHolder holder = (ViewHolder) clickedView.getTag();
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					Log.i("dramenex", "file_name = " + holder.fileName);
					bundle.putString("file_name", holder.fileName);
					intent.putExtras(bundle);
					intent.setClass(MainActivity.this, GuActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.view_move_left_show,
							R.anim.view_move_left_hide);
				}

			});
			return gridView;
		}

	}

	/**
	 * Decodes an image from the classpath under the data package, for example "a.png" becomes
	 * "com/dramenex/android/app/gushi/data/a.png". If the resource is missing, decodeStream gets a
	 * null stream and returns null, and the drawable then has no bitmap.
	 */
	public Drawable loadIcon(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// ARGB_8888 takes four bytes per pixel, so a 100 by 100 icon needs 40,000 bytes;
		// inSampleSize 1 decodes at full size.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		Bitmap bitmap = BitmapFactory.decodeStream(MainActivity.class
				.getClassLoader().getResourceAsStream(
						"com/dramenex/android/app/gushi/data/" + path), null,
				options);
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Created for each cell in getView and kept only as that cell's tag.
	 */
	protected class ViewHolder {
		public ImageView icon;
		public TextView name;
		public String fileName;
	}

}
