// Stand-in back end (see Server): registers each area's paths.
package server;

final class Routes {
    static void registerAll() {
        Db.register();
        Accounts.register();
        Carpool.register();
        TravelGo.register();
        CityCar.register();
        Transfer.register();
        Shop.register();
        Wallet.register();
    }
}
