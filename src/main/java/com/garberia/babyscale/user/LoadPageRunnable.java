/*
 * Opens the page's nextActivity when it runs, the same step that LoadPageHandler takes for message
 * 0.
 */
package com.garberia.babyscale.user;

final class LoadPageRunnable
  implements Runnable
{
  final LoadPage page;

  LoadPageRunnable(LoadPage page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    this.page.openActivity(this.page.nextActivity, Boolean.valueOf(true));
  }
}
