/*
 * Entry point: getting the singleton loads all data, then the main menu repeats until its exit
 * choice saves everything and returns false.
 */
package ir.vallerix;

public class Main {

    static EasyPlatsApp easyPlatsApp;

    public static void main(String[] args) {

        EPSingleton singleton = EPSingleton.getInstance();

        easyPlatsApp = singleton.easyPlatsApp;

        Menu menus = new Menu();

        while (menus.mainMenu()) {
        }
    }
}
