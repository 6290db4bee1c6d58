// Loads the sample data into the app's Parse Server once: the pictures in data/ as Parse files,
// then rows of every class the app reads.
const fs = require('fs');
const path = require('path');
const config = require('./config.json');

const headers = { 'X-Parse-Application-Id': config.appId, 'X-Parse-Master-Key': config.masterKey };

async function call(method, route, body, type = 'application/json') {
  const res = await fetch(config.serverURL + route, {
    method,
    headers: { ...headers, 'Content-Type': type },
    body: type === 'application/json' && body ? JSON.stringify(body) : body,
  });
  if (!res.ok) throw new Error(`${method} ${route}: ${res.status} ${await res.text()}`);
  return res.json();
}

async function main() {
  const existing = await call('GET', '/classes/Categories?limit=1');
  if (existing.results.length > 0) return console.log('sample data already loaded');

  const files = {};
  for (const name of fs.readdirSync(path.join(__dirname, 'data'))) {
    files[name] = await call('POST', `/files/${name}`, fs.readFileSync(path.join(__dirname, 'data', name)), 'image/png');
  }
  const url = (name) => files[name].url;
  const file = (name) => ({ __type: 'File', name: files[name].name, url: files[name].url });
  const video = 'https://videos.invalid/';

  const rows = {
    Categories: [
      { name: 'Coast', thumbnail_url: url('harbour.png'), cate_id: 1, id_order: 2 },
      { name: 'Culture', thumbnail_url: '', cate_id: 2, id_order: 1 },
    ],
    Content: [
      { name: 'Harbour', thumbnaildesc_url: url('harbour.png'), cate_id: 1, content_id: 1, id_order: 2,
        latitude: 43.5081, longnitude: 16.4402, description: 'Fishing boats and ferries along the old stone quay.' },
      { name: 'Old Town', thumbnaildesc_url: url('old-town.png'), cate_id: 1, content_id: 2, id_order: 1,
        latitude: 43.5089, longnitude: 16.4392, description: 'Narrow lanes and squares inside the old walls.' },
      { name: 'City Museum', thumbnaildesc_url: url('museum.png'), cate_id: 2, content_id: 3, id_order: 1,
        latitude: 43.5093, longnitude: 16.4388, description: 'The town history from Roman times to today.' },
    ],
    Image: [
      { img_url: url('harbour.png'), content_id: 1 },
      { img_url: url('old-town.png'), content_id: 1 },
      { img_url: url('museum.png'), content_id: 3 },
    ],
    Videos: [
      { title: 'Harbour walk', url: video + 'harbour-walk.mp4', image: file('harbour.png'), content_id: 1, SNo: 2 },
      { title: 'Boats at dusk', url: ` ${video}boats-at-dusk.mp4 `, image: file('old-town.png'), content_id: 1, SNo: 1 },
      { title: 'Museum halls', url: video + 'museum-halls.mp4', image: file('museum.png'), content_id: 3, SNo: 1 },
    ],
    AlbumVideo: [
      { name: 'Harbour films', image: file('harbour.png'), content_id: 1, SNo: 1 },
      { name: 'Museum films', image: file('museum.png'), content_id: 3, SNo: 1 },
    ],
  };
  let count = 0;
  for (const [className, list] of Object.entries(rows)) {
    for (const body of list) count += !!(await call('POST', `/classes/${className}`, body)).objectId;
  }
  console.log(`sample data loaded: ${count} rows`);
}

main().catch((e) => {
  console.error(e.message);
  process.exit(1);
});
