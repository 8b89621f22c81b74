package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * One listener serves four buttons. action 0 opens a WhatsApp link, 1 a Messenger link, 2 an SMS
 * draft; any other value opens an email draft. With no app to send an SMS or email, a toast says
 * so.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final ContactFragment host;

    public ContactClickListener(ContactFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    /** Starts the intent; with no app to take it, a toast says so. */
    private void startOrSayNoApp(Intent intent) {
        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(host.getContext(), "এই কাজের জন্য কোনো অ্যাপ পাওয়া যায়নি", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
                host.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://m.me/ExamplePage"));
                host.startActivity(intent2);
                return;
            case 2:
                // SENDTO with an smsto: URI targets SMS apps; the sms_body extra prefills the
                // text.
                Intent intent3 = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:0000000000"));
                intent3.putExtra("sms_body", "এখানে আপনার message লিখুন");
                startOrSayNoApp(intent3);
                return;
            default:
                Intent intent4 = new Intent("android.intent.action.SENDTO");
                // The bare mailto: data limits handlers to mail apps. The recipient comes from
                // EXTRA_EMAIL, not the URI.
                intent4.setData(Uri.parse("mailto:"));
                intent4.putExtra("android.intent.extra.EMAIL", new String[]{"contact@mail.example"});
                intent4.putExtra("android.intent.extra.SUBJECT", "আমাদের জলঢাকা – এক অ্যাপেই সব ই-সেবা");
                intent4.putExtra("android.intent.extra.TEXT", "\"আপনার তথ্য ও মন্তব্য এখানে লিখুন...");
                startOrSayNoApp(intent4);
                return;
        }
    }
}
