/*
 * Base for database adapters: open attaches the database from SQLiteDatabaseHelper and has the
 * subclass create its tables, while subclasses supply createTables and resetData.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Abstract base class for db access.
 * 
 */
abstract class AbstractDbAdapter
{
	protected SQLiteDatabase	dataBase;
	public abstract void		createTables();

	public abstract void		resetData();

	/**
	 * 
	 * @return Database Abstract Database Access Object.
	 */
	AbstractDbAdapter open(final Context ctx)
	{
		// The work runs on its own single thread, but submit.get() blocks, so open returns only
		// after createTables has finished.
		final ExecutorService	taskExecutor	= Executors.newSingleThreadExecutor();
		final Future<AbstractDbAdapter>	submit			= taskExecutor
														.submit(new Callable<AbstractDbAdapter>()
														{

															@Override
															public AbstractDbAdapter call() throws Exception
															{

																// dataBase is assigned before createTables so that
																// subclass table code can use it.
																AbstractDbAdapter.this.dataBase = SQLiteDatabaseHelper.getDatabase(ctx);
																AbstractDbAdapter.this.createTables();
																return AbstractDbAdapter.this;
															}
														});
		try
		{
			return submit.get();
		} catch (final InterruptedException | ExecutionException e)
		{
			// Interruption or any exception from the task, including one thrown by createTables,
			// yields null instead of the adapter.
			return null;
		}

	}
}
