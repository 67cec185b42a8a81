/*
 * An empty data class with only a no-argument constructor and no fields.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public class ConcardisCreditCardAdditionalData
{
	public ConcardisCreditCardAdditionalData()
	{
	}
}
