/*
 * Runnable run on the UI thread after a failed request; it only closes the fragment's loading
 * dialog.
 */
package com.zentador.sts.specialtrainingsenior.Fault;

class ClassFragment$38$1 implements Runnable {
    final /* synthetic */ ClassFragment$38 this$1;

    ClassFragment$38$1(ClassFragment$38 callback) {
        this.this$1 = callback;
    }

    public void run() {
        this.this$1.this$0.loadDialog.dismiss();
    }
}
