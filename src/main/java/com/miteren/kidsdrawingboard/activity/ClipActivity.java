/*
 * Picker screen that shows the image names from the "imageList" extra, read through "imageSource",
 * in a grid built by ImageAdapter. It returns the tapped cell's index to the caller as an activity
 * result. The caller must start it for a result and pass an extras bundle, because a missing
 * bundle makes onCreate throw.
 */
package com.miteren.kidsdrawingboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.miteren.kidsdrawingboard.R;
import com.miteren.kidsdrawingboard.adapter.ImageAdapter;

public class ClipActivity extends Activity
{
	String tag = getClass().getSimpleName();
	@Override
	protected void onCreate( Bundle savedInstanceState ) 
	{
		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.activity_clip );
		Log.d( tag, "clipActivity" );
		Bundle bundle = this.getIntent().getExtras();
		String imageSource = bundle.getString( "imageSource" );
		String[] imageList = this.getIntent().getExtras().getStringArray( "imageList" );
		Log.d( tag, "imageList" + imageSource );
		ImageAdapter imageAdapter;
		GridView gridView = findViewById( R.id.clipArtGridView );
		// getDimension gives pixels as a float, and the cast truncates it: 120.75 becomes 120.
		int columnWidth = ( int ) getResources().getDimension( R.dimen.columnWidth );
		imageAdapter = new ImageAdapter( imageList, imageSource, this, columnWidth );
		gridView.setAdapter( imageAdapter );
		// Return the picked position to the caller
		gridView.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView< ? > parent, View view,
					int position, long id ) 
			{
				// Only the grid position goes back, not the image name. RESULT_OK marks a pick,
				// and pressing back instead leaves the default RESULT_CANCELED with no data.
				Bundle bundle = new Bundle();
				bundle.putInt( "position", position );
				Intent intent = new Intent();
				intent.putExtras( bundle );
				ClipActivity.this.setResult( RESULT_OK, intent );
				ClipActivity.this.finish();
			}
		} );
	}
}
