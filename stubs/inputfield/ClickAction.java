// Stand-in for Material's text field end icon click action (not the real library).
package inputfield;

public class ClickAction {
    public void perform() {
    }
}
